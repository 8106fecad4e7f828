// Part of the backend stand-in: c=Sourcing (purchase orders). A purchase order is "1" (unprocessed) until its shop
// splits each goods row into stock, produce and surplus pieces ("2"); it answers "3" (done) once every part with
// pieces has its order. The stock order takes every stock piece; the produce order the picked pieces, the rest of
// the produce pieces becoming surplus.
package com.valmevex.diamond.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SourcingApi {

    /** status tab: "0" all, "1" unprocessed, "2" processed, "3" done; newest first */
    public static Object SourcingList(Store store, Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sourcing : Store.newest(store.mine("sourcing", req), "id")) {
            if (req.get("status").equals("0") || req.get("status").equals(status(sourcing))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.str(sourcing, "id"));
                row.addProperty("shop_id", Store.str(sourcing, "shop_id"));
                row.add("shop", shop(store, req, sourcing));
                row.addProperty("status", status(sourcing));
                row.addProperty("add_time", Store.str(sourcing, "add_time"));
                row.addProperty("count_goods_num", String.valueOf(total(sourcing, "goods_num")));
                row.add("sourcing_goods", goodsList(req, sourcing, "goods_num"));
                rows.add(row);
            }
        }
        return Store.page(rows, req);
    }

    public static Object SourcingInfo(Store store, Req req) {
        JsonObject sourcing = mine(store, req);
        JsonObject info = new JsonObject();
        info.add("shop", shop(store, req, sourcing));
        info.addProperty("status", status(sourcing));
        info.addProperty("count_goods_num", String.valueOf(total(sourcing, "goods_num")));
        info.addProperty("split_stock_num", String.valueOf(total(sourcing, "split_stock_num")));
        info.addProperty("split_produce_num", String.valueOf(total(sourcing, "split_produce_num")));
        info.addProperty("surplus_num", String.valueOf(total(sourcing, "surplus_num")));
        info.addProperty("is_order_stock", Store.str(sourcing, "order_stock_id").isEmpty() ? 0 : 1);
        info.addProperty("order_stock_id", Store.str(sourcing, "order_stock_id"));
        info.addProperty("is_order_produce", Store.str(sourcing, "order_produce_id").isEmpty() ? 0 : 1);
        info.addProperty("order_produce_id", Store.str(sourcing, "order_produce_id"));
        return info;
    }

    /** sourcing_type: "all" (each row's pieces), "1" stock, "2" produce, "3" surplus pieces; sum = those pieces */
    public static Object SourcingGoodsList(Store store, Req req) {
        JsonObject sourcing = mine(store, req);
        String type = req.get("sourcing_type");
        String field = type.equals("1") ? "split_stock_num" : type.equals("2") ? "split_produce_num"
                : type.equals("3") ? "surplus_num" : "goods_num";
        JsonArray list = goodsList(req, sourcing, field);
        BigDecimal subtotal = BigDecimal.ZERO;
        for (JsonElement row : list) {
            subtotal = subtotal.add(new BigDecimal(Store.str(row.getAsJsonObject(), "subtotal_price")));
        }
        JsonObject answer = new JsonObject();
        answer.add("goods_list", list);
        answer.addProperty("is_stock_order", Store.str(sourcing, "order_stock_id").isEmpty() ? 0 : 1);
        answer.addProperty("is_produce_order", Store.str(sourcing, "order_produce_id").isEmpty() ? 0 : 1);
        answer.addProperty("count_subtotal_price", subtotal.toPlainString());
        for (String key : new String[]{"stock_freight_price", "pocode", "add_time", "split_time", "produce_cycle"}) {
            answer.addProperty(key, Store.str(sourcing, key));
        }
        return answer;
    }

    /** orders every stock piece */
    public static Object CreateStockOrder(Store store, Req req) {
        JsonObject sourcing = processed(store, req, "order_stock_id");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : sourcing.getAsJsonArray("goods")) {
            if (num(e.getAsJsonObject(), "split_stock_num") > 0) {
                items.add(item(req, e.getAsJsonObject(), num(e.getAsJsonObject(), "split_stock_num")));
            }
        }
        return order(store, req, sourcing, "0", items);
    }

    /** goods=[{"id":row id,"sum":n}], 1 <= n <= the row's produce pieces; what is not picked becomes surplus */
    public static Object CreateProduceOrder(Store store, Req req) {
        JsonObject sourcing = processed(store, req, "order_produce_id");
        Map<String, Integer> picks = new LinkedHashMap<>();
        for (JsonElement e : JsonParser.parseString(req.get("goods")).getAsJsonArray()) {
            picks.put(Store.str(e.getAsJsonObject(), "id"), Integer.parseInt(Store.str(e.getAsJsonObject(), "sum")));
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : sourcing.getAsJsonArray("goods")) {
            Integer sum = picks.remove(Store.str(e.getAsJsonObject(), "id"));
            if (sum != null && (sum < 1 || sum > num(e.getAsJsonObject(), "split_produce_num"))) {
                throw new Backend.Fail("4002", "more than the produce pieces: " + sum);
            }
            if (sum != null) {
                items.add(item(req, e.getAsJsonObject(), sum));
            }
        }
        if (!picks.isEmpty()) {
            throw new Backend.Fail("4002", "no such produce goods: " + picks.keySet());
        }
        order(store, req, sourcing, "1", items);
        for (JsonElement e : sourcing.getAsJsonArray("goods")) {
            JsonObject row = e.getAsJsonObject();
            int picked = 0;
            for (JsonObject item : items) {
                if (Store.str(item, "id").equals(Store.str(row, "id"))) {
                    picked = num(item, "sum");
                }
            }
            row.addProperty("surplus_num", String.valueOf(num(row, "surplus_num") + num(row, "split_produce_num") - picked));
            row.addProperty("split_produce_num", String.valueOf(picked));
        }
        return "";
    }

    /** a goods row of the purchase order as an order's goods: sum pieces and their subtotal */
    static JsonObject item(Req req, JsonObject row, int sum) {
        JsonObject item = row.deepCopy();
        item.addProperty("goods_pic", UserApi.url(req, Store.str(row, "goods_pic")));
        item.addProperty("sum", String.valueOf(sum));
        item.addProperty("subtotal_price", new BigDecimal(Store.str(row, "price")).multiply(new BigDecimal(sum)).toPlainString());
        return item;
    }

    /** a new order (state wait_pay) of those goods to the user's chosen address, in the orders table as OrderApi reads it */
    static Object order(Store store, Req req, JsonObject sourcing, String type, List<JsonObject> items) {
        if (items.isEmpty()) {
            throw new Backend.Fail("4002", "no goods to order");
        }
        JsonObject address = UserAddressApi.mine(store, req);
        BigDecimal amount = new BigDecimal(Store.str(sourcing, "stock_freight_price"));
        JsonArray goods = new JsonArray();
        for (JsonObject item : items) {
            goods.add(item);
            amount = amount.add(new BigDecimal(Store.str(item, "subtotal_price")));
        }
        JsonObject order = new JsonObject();
        String id = store.nextId("orders");
        order.addProperty("id", id);
        order.addProperty("user_id", Store.str(sourcing, "user_id"));
        order.addProperty("shop_id", Store.str(sourcing, "shop_id"));
        order.addProperty("sourcing_id", Store.str(sourcing, "id"));
        order.addProperty("order_sn", Store.time("yyyyMMddHHmmss", Store.now()) + id);
        order.addProperty("order_type", type);
        order.addProperty("order_status", "0");
        order.addProperty("state", "wait_pay");
        order.addProperty("add_time", Store.now());
        order.addProperty("goods_amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("pay_deposit", type.equals("0") ? "0.00" : amount.multiply(new BigDecimal(
                Store.str(sourcing, "prepay_ratio"))).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.addProperty("produce_cycle", Store.str(sourcing, "produce_cycle"));
        for (String key : new String[]{"cancel_status", "is_deliver", "offline"}) {
            order.addProperty(key, "0");
        }
        for (String key : new String[]{"refund_id", "state_before", "ship_time", "bank_trade_pic"}) {
            order.addProperty(key, "");
        }
        for (String key : new String[]{"consignee", "tel", "provine", "city", "address"}) {
            order.addProperty(key, Store.str(address, key));
        }
        for (String key : new String[]{"words_marking", "words_branch", "to_buyer", "words_pic"}) {
            order.addProperty(key, req.get(key));
        }
        order.add("order_goods", goods);
        order.add("processList", new JsonArray());
        OrderApi.step(order, "提交订单");
        store.table("orders").add(order);
        sourcing.addProperty(type.equals("0") ? "order_stock_id" : "order_produce_id", id);
        return "";
    }

    /** the user's purchase order named by sourcing_id */
    static JsonObject mine(Store store, Req req) {
        return store.mine("sourcing", req.get("sourcing_id"), req);
    }

    /** the user's processed purchase order whose part (order_stock_id / order_produce_id) is not ordered yet */
    static JsonObject processed(Store store, Req req, String part) {
        JsonObject sourcing = mine(store, req);
        if (!"2".equals(Store.str(sourcing, "status")) || !Store.str(sourcing, part).isEmpty()) {
            throw new Backend.Fail("4006", "not processed, or already ordered");
        }
        return sourcing;
    }

    static String status(JsonObject sourcing) {
        if (!"2".equals(Store.str(sourcing, "status"))) {
            return Store.str(sourcing, "status");
        }
        boolean stockDone = total(sourcing, "split_stock_num") == 0 || !Store.str(sourcing, "order_stock_id").isEmpty();
        boolean produceDone = total(sourcing, "split_produce_num") == 0 || !Store.str(sourcing, "order_produce_id").isEmpty();
        return stockDone && produceDone ? "3" : "2";
    }

    static int total(JsonObject sourcing, String field) {
        int n = 0;
        for (JsonElement e : sourcing.getAsJsonArray("goods")) {
            n += num(e.getAsJsonObject(), field);
        }
        return n;
    }

    static int num(JsonObject row, String field) {
        return Integer.parseInt(Store.str(row, field));
    }

    /** the goods rows with pieces in that field ("goods_num": all), sum = those pieces */
    static JsonArray goodsList(Req req, JsonObject sourcing, String field) {
        JsonArray list = new JsonArray();
        for (JsonElement e : sourcing.getAsJsonArray("goods")) {
            if (field.equals("goods_num") || num(e.getAsJsonObject(), field) > 0) {
                list.add(item(req, e.getAsJsonObject(), num(e.getAsJsonObject(), field)));
            }
        }
        return list;
    }

    /** the shop of a purchase order or an order, as their answers name it */
    static JsonObject shop(Store store, Req req, JsonObject row) {
        JsonObject shop = store.find("shops", "id", Store.str(row, "shop_id"));
        JsonObject brief = new JsonObject();
        brief.addProperty("id", Store.str(shop, "id"));
        brief.addProperty("title", Store.str(shop, "title"));
        brief.addProperty("logo", UserApi.url(req, Store.str(shop, "logo_url")));
        brief.addProperty("tel", Store.str(shop, "tel"));
        return brief;
    }
}
