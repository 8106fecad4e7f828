// Part of the backend stand-in: c=Order (the user's orders by state, details, payment, receipt, refunds, pay records).
// An orders row (SourcingApi makes them too):
//   id, user_id, shop_id, sourcing_id, order_sn, add_time (unix s), order_type ("0" stock: paid in full, "1" produce:
//   a deposit, then the final payment), order_status ("0" unpaid, "1" deposit paid, "2" awaiting the final payment,
//   "4" paid in full), state (wait_pay, producing, wait_send, wait_take, wait_evaluate, refund, done), cancel_status
//   ("0", else its refund's: "1" asked, "2" refunded, "3" refused, "4" awaiting the goods back), refund_id,
//   state_before (the state a refund left), goods_amount, pay_deposit, produce_cycle, is_deliver ("1" once shipped),
//   ship_time, consignee, tel, provine, city, address, words_marking, words_branch, to_buyer, words_pic,
//   order_goods [model/OrderGoodsBean rows], processList [{name, time}], offline ("1": paid by bank transfer only),
//   bank_trade_pic, and once shipped express_id, express_no, traces [{context, datetime}] (oldest first).
// status_title and actions are not kept: view() derives them from the state.
package com.valmevex.diamond.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderApi {

    /** the order tabs ("status" 1..5) by state; tab 0 is every order, tab 6 (and refund=1) the after-sale ones */
    static final String[] STATES = {"", "wait_pay", "producing", "wait_send", "wait_take", "wait_evaluate", "done"};
    static final String[] TITLES = {"", "待付款", "生产中", "待发货", "待收货", "待评价", "已完成"};
    static final String[] REFUND_TITLES = {"待商家确认", "退款成功", "商家拒绝退款", "等待回寄"};
    static final long DAY = 24 * 3600;

    public static Object OrderList(Store store, Req req) {
        int tab = req.has("status") ? Integer.parseInt(req.get("status")) : 0;
        boolean afterSale = req.get("refund").equals("1") || tab == 6;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : Store.newest(store.mine("orders", req), "id")) {
            if (afterSale ? !Store.str(order, "cancel_status").equals("0")
                    : tab == 0 || STATES[tab].equals(Store.str(order, "state"))) {
                rows.add(view(store, req, order));
            }
        }
        return Store.page(rows, req);
    }

    public static Object OrderInfo(Store store, Req req) {
        return view(store, req, mine(store, req));
    }

    /**
     * Whether the bank may be asked for the order's due amount, else the code of what stands in the way:
     * "0441" the order is paid by bank transfer (offline), "7004" the user has bound no Ping An account,
     * "7003" the wallet's balance (the user's cash) is short of the amount due. Answers the account, for PayMoneyDialog.
     */
    public static Object CheckOrderPay(Store store, Req req) {
        JsonObject order = mine(store, req);
        String pay = payAction(order);
        if (pay == null) {
            throw new Backend.Fail("4005", "nothing to pay");
        }
        if (Store.str(order, "offline").equals("1")) {
            throw new Backend.Fail("0441", "paid by bank transfer");
        }
        JsonObject account = (JsonObject) PinganUserApi.PinganUserInfo(store, req);
        if (account == null) {
            throw new Backend.Fail("7004", "no account bound");
        }
        if (new BigDecimal(Store.str(account, "TotalBalance")).compareTo(due(order, pay)) < 0) {
            throw new Backend.Fail("7003", "balance short");
        }
        return account;
    }

    public static Object OrderPayDeposit(Store store, Req req) {
        return pay(store, req, "OrderPayDeposit", "0");
    }

    public static Object OrderPay(Store store, Req req) {
        return pay(store, req, "OrderPay", "1");
    }

    public static Object OrderPayFinal(Store store, Req req) {
        return pay(store, req, "OrderPayFinal", "2");
    }

    /**
     * The bank (not rebuilt) takes a payment only when a test's own request (TestApi.MarkPaid) said it did; else
     * the order stays unpaid. A taken payment leaves the wallet, is recorded (pay_type) and moves the order on.
     */
    static Object pay(Store store, Req req, String action, String payType) {
        JsonObject order = mine(store, req);
        if (!action.equals(payAction(order))) {
            throw new Backend.Fail("4005", "nothing to pay");
        }
        if (!action.equals(Store.str(order, "bank_paid"))) {
            throw new Backend.Fail("7001", "unpaid");
        }
        order.remove("bank_paid");
        BigDecimal due = due(order, action);
        JsonObject user = store.user(req);
        user.addProperty("cash", new BigDecimal(Store.str(user, "cash")).subtract(due).toPlainString());
        record(store, order, payType, due);
        boolean deposit = action.equals("OrderPayDeposit");
        order.addProperty("order_status", deposit ? "1" : "4");
        order.addProperty("state", deposit ? "producing" : "wait_send");
        step(order, deposit ? "支付定金" : action.equals("OrderPay") ? "支付全款" : "支付尾款");
        return "";
    }

    /** The proof of a bank transfer for an order paid offline: it waits for the platform's check, unpayable meanwhile. */
    public static Object OfflinePay(Store store, Req req) {
        JsonObject order = mine(store, req);
        if (!Store.str(order, "offline").equals("1") || payAction(order) == null) {
            throw new Backend.Fail("4005", "not paid offline");
        }
        order.addProperty("bank_trade_pic", req.get("bank_trade_pic"));
        step(order, "上传转账凭证");
        return "";
    }

    public static Object OrderReceive(Store store, Req req) {
        JsonObject order = allowed(store, req, "OrderReceive");
        order.addProperty("state", "wait_evaluate");
        step(order, "确认收货");
        return "";
    }

    /** A refund ("0") or return ("1") of a shipped order, for its paid amount; the seller (not in this app) answers it. */
    public static Object OrderRefund(Store store, Req req) {
        JsonObject order = allowed(store, req, "OrderRefund");
        store.find("refund_reasons", "id", req.get("reason_id"));
        JsonObject refund = new JsonObject();
        String id = store.nextId("refunds");
        refund.addProperty("id", id);
        refund.addProperty("order_id", Store.str(order, "id"));
        refund.addProperty("user_id", Store.str(order, "user_id"));
        refund.addProperty("type", req.get("type"));
        refund.addProperty("reason_id", req.get("reason_id"));
        refund.addProperty("comtent", req.get("comtent"));
        refund.addProperty("imgs", req.get("img"));
        refund.addProperty("add_time", Store.now());
        refund.addProperty("return_amount", Store.str(order, "goods_amount"));
        refund.addProperty("is_platform", "0");
        refund.addProperty("is_returned", "0");
        store.table("refunds").add(refund);
        order.addProperty("refund_id", id);
        order.addProperty("cancel_status", "1");
        order.addProperty("state_before", Store.str(order, "state"));
        order.addProperty("state", "refund");
        step(order, "申请退款");
        return "";
    }

    /** The buyer takes back a refund that is asked or refused: the order goes back where it was. */
    public static Object OrderRefundJudge(Store store, Req req) {
        JsonObject order = allowed(store, req, "OrderRefundJudge");
        store.table("refunds").remove(refund(store, order));
        order.addProperty("refund_id", "");
        order.addProperty("cancel_status", "0");
        order.addProperty("state", Store.str(order, "state_before"));
        step(order, "取消退款");
        return "";
    }

    public static Object OrderRefundInvolve(Store store, Req req) {
        JsonObject order = mine(store, req);
        JsonObject refund = refund(store, order);
        if (platInvolve(order, refund) != 1) {
            throw new Backend.Fail("4005", "the platform cannot be asked now");
        }
        refund.addProperty("is_platform", "1");
        refund.addProperty("update_time", Store.now());
        return "";
    }

    /** The goods of a refund awaiting them go back to the seller: the return's shipment, traced like an order's. */
    public static Object OrderReturn(Store store, Req req) {
        JsonObject refund = refund(store, allowed(store, req, "OrderReturn"));
        if (Store.str(refund, "is_returned").equals("1")) {
            throw new Backend.Fail("4005", "already sent back");
        }
        JsonObject express = store.find("express", "id", req.get("express_id"));
        refund.addProperty("is_returned", "1");
        refund.addProperty("express_id", req.get("express_id"));
        refund.addProperty("express_no", req.get("express_no"));
        refund.addProperty("update_time", Store.now());
        JsonObject trace = new JsonObject();
        trace.addProperty("context", "买家已寄出，" + Store.str(express, "title") + " " + req.get("express_no"));
        trace.addProperty("datetime", Store.time("yyyy-MM-dd HH:mm:ss", Store.now()));
        JsonArray traces = new JsonArray();
        traces.add(trace);
        refund.add("traces", traces);
        return "";
    }

    /** the refund of an order, with the texts and deadlines RefundDetails and RefundStatus read */
    public static Object OrderRefundInfo(Store store, Req req) {
        JsonObject order = mine(store, req);
        JsonObject refund = refund(store, order);
        JsonObject info = refund.deepCopy();
        info.addProperty("refund_title", title(order));
        info.addProperty("plat_involve", platInvolve(order, refund));
        info.addProperty("plat_involve_time", left(order, refund));
        JsonObject imgs = new JsonObject();
        imgs.add("img_url", UserApi.urls(req, Store.str(refund, "imgs")));
        info.add("imgs", imgs);
        JsonObject indexOrder = new JsonObject();
        indexOrder.addProperty("order_sn", Store.str(order, "order_sn"));
        indexOrder.addProperty("cancel_status", Store.str(order, "cancel_status"));
        indexOrder.addProperty("is_platform", Store.str(refund, "is_platform"));
        info.add("index_order", indexOrder);
        JsonObject reason = new JsonObject();
        reason.addProperty("name", Store.str(store.find("refund_reasons", "id", Store.str(refund, "reason_id")), "name"));
        info.add("index_reason", reason);
        JsonObject shop = new JsonObject();
        shop.addProperty("title", Store.str(store.find("shops", "id", Store.str(order, "shop_id")), "title"));
        info.add("index_shop", shop);
        return info;
    }

    public static Object RefundReasonList(Store store, Req req) {
        store.user(req);
        return store.table("refund_reasons");
    }

    /** the user's payments (pay_type "0" deposit, "1" in full, "2" final: out; "3" refund: in), newest first */
    public static Object OrderPayList(Store store, Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : Store.newest(store.mine("pay_records", req), "id")) {
            JsonObject row = record.deepCopy();
            row.addProperty("shop_logo", UserApi.url(req,
                    Store.str(store.find("shops", "id", Store.str(record, "shop_id")), "logo_url")));
            rows.add(row);
        }
        return Store.page(rows, req);
    }

    /** an order as OrderList and OrderInfo answer it: the row with its shop, status title and actions */
    static JsonObject view(Store store, Req req, JsonObject order) {
        JsonObject view = order.deepCopy();
        view.add("shop", SourcingApi.shop(store, req, order));
        view.addProperty("status_title", title(order));
        JsonArray actions = new JsonArray();
        for (String action : actions(store, order)) {
            actions.add(action);
        }
        view.add("actions", actions);
        view.addProperty("words_pic_url", UserApi.url(req, Store.str(order, "words_pic")));
        JsonObject sourcing = new JsonObject();
        sourcing.addProperty("prepay_ratio", new BigDecimal(Store.str(order, "pay_deposit")).movePointRight(2)
                .divide(new BigDecimal(Store.str(order, "goods_amount")), 0, RoundingMode.HALF_UP).toPlainString());
        view.add("sourcing", sourcing);
        return view;
    }

    static String title(JsonObject order) {
        String cancel = Store.str(order, "cancel_status");
        if (!cancel.equals("0")) {
            return REFUND_TITLES[Integer.parseInt(cancel) - 1];
        }
        String pay = payAction(order);
        if (Store.str(order, "state").equals("wait_pay") && pay == null) {
            return "线下支付审核中";
        }
        return "OrderPayDeposit".equals(pay) ? "待付定金" : "OrderPayFinal".equals(pay) ? "待付尾款"
                : TITLES[Arrays.asList(STATES).indexOf(Store.str(order, "state"))];
    }

    /** what the buyer can do with the order now, as the app's action names */
    static List<String> actions(Store store, JsonObject order) {
        List<String> actions = new ArrayList<>();
        actions.add("OrderInfo");
        String state = Store.str(order, "state");
        String cancel = Store.str(order, "cancel_status");
        if (payAction(order) != null) {
            actions.add(payAction(order));
        }
        if (cancel.equals("0") ? Store.str(order, "is_deliver").equals("1")
                : Store.str(refund(store, order), "is_returned").equals("1")) {
            actions.add("Logistics");
        }
        if (state.equals("wait_take")) {
            actions.add("OrderReceive");
        }
        if (state.equals("wait_evaluate")) {
            actions.add("AddComment");
        }
        if (state.equals("wait_take") || state.equals("wait_evaluate")) {
            actions.add("OrderRefund");
        }
        if (cancel.equals("1") || cancel.equals("3")) {
            actions.add("OrderRefundJudge");
        }
        if (cancel.equals("4")) {
            actions.add("OrderReturn");
        }
        return actions;
    }

    /** the payment the order awaits (none while a transfer proof is being checked) */
    static String payAction(JsonObject order) {
        if (!Store.str(order, "state").equals("wait_pay") || !Store.str(order, "bank_trade_pic").isEmpty()) {
            return null;
        }
        return Store.str(order, "order_type").equals("0") ? "OrderPay"
                : Store.str(order, "order_status").equals("0") ? "OrderPayDeposit" : "OrderPayFinal";
    }

    static BigDecimal due(JsonObject order, String pay) {
        BigDecimal amount = new BigDecimal(Store.str(order, "goods_amount"));
        BigDecimal deposit = new BigDecimal(Store.str(order, "pay_deposit"));
        return pay.equals("OrderPayDeposit") ? deposit : pay.equals("OrderPay") ? amount : amount.subtract(deposit);
    }

    /** 1 when the platform may be asked to step in: the seller refused, or left the request unanswered three days */
    static int platInvolve(JsonObject order, JsonObject refund) {
        String cancel = Store.str(order, "cancel_status");
        return Store.str(refund, "is_platform").equals("0")
                && (cancel.equals("3") || cancel.equals("1") && left(order, refund) == 0) ? 1 : 0;
    }

    /** seconds left: to send the goods back (seven days from the seller's yes), else until the platform may be asked */
    static int left(JsonObject order, JsonObject refund) {
        long deadline = Store.str(order, "cancel_status").equals("4")
                ? Long.parseLong(Store.str(refund, "seller_reply_time")) + 7 * DAY
                : Long.parseLong(Store.str(refund, "add_time")) + 3 * DAY;
        return (int) Math.max(0, deadline - System.currentTimeMillis() / 1000);
    }

    static void record(Store store, JsonObject order, String payType, BigDecimal money) {
        JsonObject record = new JsonObject();
        record.addProperty("id", store.nextId("pay_records"));
        record.addProperty("user_id", Store.str(order, "user_id"));
        record.addProperty("shop_id", Store.str(order, "shop_id"));
        record.addProperty("order_id", Store.str(order, "id"));
        record.addProperty("order_sn", Store.str(order, "order_sn"));
        record.addProperty("pay_type", payType);
        record.addProperty("prepay_money", money.toPlainString());
        record.addProperty("pay_time", Store.now());
        store.table("pay_records").add(record);
    }

    /** the user's order named by order_id */
    static JsonObject mine(Store store, Req req) {
        return store.mine("orders", req.get("order_id"), req);
    }

    /** the user's order, when the action is one it allows now */
    static JsonObject allowed(Store store, Req req, String action) {
        JsonObject order = mine(store, req);
        if (!actions(store, order).contains(action)) {
            throw new Backend.Fail("4005", action + " not allowed now");
        }
        return order;
    }

    static JsonObject refund(Store store, JsonObject order) {
        return store.find("refunds", "id", Store.str(order, "refund_id"));
    }

    static void step(JsonObject order, String name) {
        JsonObject step = new JsonObject();
        step.addProperty("name", name);
        step.addProperty("time", Store.time("yyyy-MM-dd HH:mm", Store.now()));
        order.getAsJsonArray("processList").add(step);
    }
}
