/*
 * Robolectric tests cover the buyer's orders: the pages by state in Main's order tab and in
 * OrderActivity, order details, online and offline payment, receipt, logistics, reviews and
 * refunds. Tests that change an order first ask the backend to copy a seeded order for the
 * logged-in user. Login must therefore come before the copy, and launch after it, so the lists
 * load with the copy in them. Orders are found by number through row, which climbs from the
 * order-number text up to the list row, while page reads a pager tab's view whichever tab is
 * selected.
 */
package com.valmevex.diamond;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.valmevex.diamond.activity.AtestActivity;
import com.valmevex.diamond.activity.AuthWaitActivity;
import com.valmevex.diamond.activity.BankCardActivity;
import com.valmevex.diamond.activity.EvaluateActivity;
import com.valmevex.diamond.activity.LogisticsActivity;
import com.valmevex.diamond.activity.MainActivity;
import com.valmevex.diamond.activity.OrderActivity;
import com.valmevex.diamond.activity.OrderRefundActivity;
import com.valmevex.diamond.activity.OrderStatusDetailsActivity;
import com.valmevex.diamond.activity.PayAuthActivity;
import com.valmevex.diamond.activity.RefundActivity;
import com.valmevex.diamond.activity.RefundDetailsActivity;
import com.valmevex.diamond.activity.RefundStatusActivity;
import com.valmevex.diamond.activity.ShopEvaluateActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders by state, details, payment, offline payment, receipt, logistics, reviews, refunds.
 * The seeded user 1 (13800138000) is only read; orders that change are copies made for the test's own user
 * (13600000500 has a Ping An wallet with cash) by the backend's test-only c=Test.
 */
public class OrdersJobsTest extends AppTest {

    static final String WALLET_USER = "13600000500";

    /** a new order of the logged-in user, copied from seeded order seedId by the backend's test-only c=Test: {id, order_sn} */
    static JsonObject copy(String seedId) throws IOException {
        // The reply gives the copy's id, used in later backend calls and logged requests, and its
        // order_sn, used to find its row.
        return backend("Test", "CopyOrder", "&order_id=" + seedId);
    }

    /** Logs in (with a new copy of seeded order seedId for the user, when given), starts the app and opens Main's order tab. */
    JsonObject orderTab(String phone, String seedId) throws IOException {
        login(phone);
        host.toasts();
        // With a null seedId no copy is made and null is returned; otherwise the copy exists
        // before launch, so the order tab opened next already lists it.
        JsonObject order = seedId == null ? null : copy(seedId);
        launch();
        host.tap("tab_order");
        return order;
    }

    /** the order's details, from its row in Main's order tab */
    void openOrder(String sn) {
        // Only tab 0 is searched. An order not listed there gives a null row, and the click fails.
        row(page(0), sn).performClick();
        host.settle();
    }

    /** order tab n of the current screen (OrderActivity or Main's order tab); a ViewPager's pages all count as shown */
    View page(int tab) {
        // The tag is the one FragmentPagerAdapter gives page n, built from R.id.all_pager. It
        // works on Main and on OrderActivity and reads any page whose fragment has been created,
        // not only the selected one.
        return ((FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.all_pager + ":" + tab).getView();
    }

    /** the row of the order with that number in a list, or null */
    View row(View list, String sn) {
        // common_tip260 formats the number into the text an order row shows. The climb stops at
        // the view whose parent is a RecyclerView, which is the row. No match gives null, which
        // the after-sale test asserts.
        View view = findText(list, RuntimeEnvironment.getApplication().getString(R.string.common_tip260, sn));
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    void tap(View root, String text) {
        findText(root, text).performClick();
        host.settle();
    }

    static String text(View root, String idName) {
        // Only the first value is returned, so root should hold a single view with that id.
        return column(root, idName).get(0);
    }

    void payWithPassword() {
        host.tap("action_pay");
        // Six taps on the pad's one key enter the password.
        for (int i = 0; i < 6; i++) {
            host.tap("one");
        }
    }

    /**
     * Tab 0 lists every order, tab 1 the three unpaid states, tab 4 orders awaiting receipt with
     * four actions, and tab 6 the refund states. My's my_reciving opens OrderActivity already on
     * page 4.
     */
    @Test
    public void ordersAreListedByStateWithTheirActions() throws Exception {
        orderTab("13800138000", null);
        assertEquals("待付定金", text(row(page(0), "D20240507001"), "order_status"));
        assertEquals(new HashSet<>(Arrays.asList("待付款", "待付定金", "待付尾款")),
                new HashSet<>(column(page(1), "order_status")));
        assertEquals(Arrays.asList("订单详情", "查看物流", "确认收货", "申请退款"),
                column(row(page(4), "D20240503005"), "action_button"));
        assertEquals(new HashSet<>(Arrays.asList("待商家确认", "等待回寄", "商家拒绝退款", "退款成功")),
                new HashSet<>(column(page(6), "order_status")));
        host.tap("tab_my");
        host.tap("my_reciving");
        assertTrue(host.current() instanceof OrderActivity);
        assertEquals(4, ((ViewPager) host.find("all_pager")).getCurrentItem());
        assertEquals(new HashSet<>(Arrays.asList("待收货")), new HashSet<>(column(page(4), "order_status")));
    }

    /**
     * The deposit of ¥10344.00 plus the balance of ¥24136.00 makes ¥34480.00, and the deposit is
     * 0.3 of it. phone_view starts ACTION_DIAL with the shop's number. The dial intent was already
     * taken from the queue, so the null after tapping on order 2 means no new activity was
     * started.
     */
    @Test
    public void orderDetailsShowTheOrderAndDialTheShop() throws Exception {
        orderTab("13800138000", null);
        openOrder("D20240501002");
        assertTrue(host.current() instanceof OrderStatusDetailsActivity);
        assertEquals("待付尾款", text("order_status"));
        assertEquals("收货人：王金", text("user_name"));
        assertEquals("¥10344.00", text("deposit_price"));
        assertEquals("¥24136.00", text("payment"));
        assertEquals(Arrays.asList("X3", "X4"), column(host.find("recycler_view"), "goods_num"));
        assertEquals(Arrays.asList("支付尾款"), column(host.find("action_view"), "action_button"));
        host.find("phone_view").performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02081112233", dial.getDataString());
        host.push(new Intent(RuntimeEnvironment.getApplication(), OrderStatusDetailsActivity.class)
                .putExtra("order_id", "2"), null, -1);
        host.current().findViewById(R.id.phone_view).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Before the backend marks the copy paid, the result screen shows common_tip337. After
     * MarkPaid the same steps give common_tip338, and the order shows 生产中 with bottom_view gone.
     */
    @Test
    public void aPaymentSucceedsOnlyOnceTheBankTookItAndMovesTheOrderOn() throws Exception {
        JsonObject order = orderTab(WALLET_USER, "1");
        openOrder(order.get("order_sn").getAsString());
        host.tap("action_button");
        assertEquals("7140.00元", text("pay_money"));
        assertEquals("付款账户：0500", text("account_no"));
        payWithPassword();
        assertEquals(string(R.string.common_tip337), text("status_tip"));
        host.tap("arrow_back");
        backend("Test", "MarkPaid", "&order_id=" + order.get("id").getAsString());
        host.tap("action_button");
        payWithPassword();
        assertEquals(string(R.string.common_tip338), text("status_tip"));
        host.tap("arrow_back");
        assertEquals("生产中", text("order_status"));
        assertEquals(View.GONE, host.current().findViewById(R.id.bottom_view).getVisibility());
    }

    /**
     * For 13600000501, confirming the prompt leads to BankCardActivity.
     */
    @Test
    public void payingWithoutABoundAccountLeadsToBindOne() throws Exception {
        JsonObject order = orderTab("13600000501", "1");
        openOrder(order.get("order_sn").getAsString());
        host.tap("action_button");
        host.tap("btn_ok");
        assertTrue(host.current() instanceof BankCardActivity);
    }

    /**
     * A submit without a picture gives toast_49. After the gallery picture is chosen, the submit
     * opens the waiting screen titled common_tip349.
     */
    @Test
    public void anOfflinePaymentSendsTheTransferProof() throws Exception {
        pictureInGallery("transfer.jpg");
        JsonObject order = orderTab("13600000502", "12");
        openOrder(order.get("order_sn").getAsString());
        host.tap("action_button");
        assertTrue(host.current() instanceof PayAuthActivity);
        assertTrue(loadedUrl("webview").endsWith("m=Wap&c=Order&a=Notice&order_id=" + order.get("id").getAsString()));
        host.tap("btn_submit");
        assertEquals(Arrays.asList(string(R.string.toast_49)), host.toasts());
        host.tap("auth_pic");
        host.item("list", 0);
        host.tap("btn_submit");
        assertTrue(host.current() instanceof AuthWaitActivity);
        assertEquals(string(R.string.common_tip349), text("top_title"));
    }

    /**
     * Confirming receipt changes the details screen and, after back, the row in tab 0 to 待评价, and
     * the actions become 查看物流, 评价 and 申请退款.
     */
    @Test
    public void confirmingReceiptMovesTheOrderToReview() throws Exception {
        JsonObject order = orderTab(WALLET_USER, "5");
        openOrder(order.get("order_sn").getAsString());
        tapText("确认收货");
        assertEquals(Arrays.asList(string(R.string.toast_37)), host.toasts());
        assertEquals("待评价", text("order_status"));
        assertEquals(Arrays.asList("查看物流", "评价", "申请退款"), column(host.find("action_view"), "action_button"));
        host.back();
        assertEquals("待评价", text(row(page(0), order.get("order_sn").getAsString()), "order_status"));
    }

    /**
     * Shipment events are checked in list order. The second order's tracking ends in 快件已签收 after
     * 买家已寄出.
     */
    @Test
    public void aShipmentAndAReturnAreTracked() throws Exception {
        orderTab("13800138000", null);
        tap(row(page(0), "D20240503005"), "查看物流");
        assertTrue(host.current() instanceof LogisticsActivity);
        assertEquals("周大金", text("shop_name"));
        assertEquals("运单编号：SF1029384756", text("order_sn"));
        assertEquals("物流公司：顺丰速运", text("order_source"));
        assertEquals(Arrays.asList("快件派送中", "快件已到达深圳转运中心", "卖家已发货"),
                column(host.find("logistics"), "logistics_content"));
        host.back();
        tap(row(page(0), "D20240501011"), "查看物流");
        assertEquals("运单编号：YT1122334455", text("order_sn"));
        assertEquals(Arrays.asList("快件已签收", "买家已寄出"), column(host.find("logistics"), "logistics_content"));
    }

    /**
     * anonymous starts ticked. Rating item 2 for process and item 0 for speed log scores 2 and 1
     * in AddComment, with service left at 5, and 2.7分 matches (2 + 5 + 1) / 3 = 2.67. The chosen
     * tag 划痕 is stored with a trailing semicolon.
     */
    @Test
    public void reviewingAnOrder() throws Exception {
        pictureInGallery("review.jpg");
        JsonObject order = orderTab(WALLET_USER, "6");
        tap(row(page(0), order.get("order_sn").getAsString()), "评价");
        assertTrue(host.current() instanceof ShopEvaluateActivity);
        assertTrue(((CheckBox) host.find("anonymous")).isChecked());
        host.item("recylerView", 0);
        host.item("list", 0);
        host.item("rating_process", 2);
        host.item("rating_speed", 0);
        assertEquals(Arrays.asList("差", "非常差", "2.7分"), Arrays.asList(text("process_desc"), text("speed_desc"), text("general_score")));
        tapText("划痕");
        host.tap("btn_submit");
        assertTrue(logged("User/AddComment ", "order_id=" + order.get("id").getAsString()
                + ", process_score=2, service_score=5, speed_score=1,"));
        assertEquals(Arrays.asList(string(R.string.toast_39)), host.toasts());
        assertTrue(host.current() instanceof MainActivity);
        host.tap("tab_my");
        host.tap("my_evaluate");
        View review = row(host.find("recyclerView"), order.get("order_sn").getAsString());
        assertEquals("划痕;", text(review, "evaluate_content"));
    }

    @Test
    public void myReviewsAreListed() throws Exception {
        // Only reads seeded data: the review of order D20240501007 shows its shop and its text.
        launchAndLogin("13800138000");
        host.tap("tab_my");
        host.tap("my_evaluate");
        assertTrue(host.current() instanceof EvaluateActivity);
        View review = row(host.find("recyclerView"), "D20240501007");
        assertEquals("海派金行", text(review, "shop_name"));
        assertEquals("做工精细，发货很快", text(review, "evaluate_content"));
    }

    /**
     * The reason starts as 不想要了/拍错了. List item 1 plus the typed text becomes the refund reason.
     * Once submitted, the status is 待商家确认 and action_apply_platform is disabled.
     */
    @Test
    public void askingForAReturn() throws Exception {
        pictureInGallery("refund.jpg");
        JsonObject order = orderTab(WALLET_USER, "5");
        tap(row(page(0), order.get("order_sn").getAsString()), "申请退款");
        assertTrue(host.current() instanceof RefundActivity);
        assertEquals("不想要了/拍错了", text("reason_tx"));
        host.tap("reason_view");
        host.item("list", 1);
        host.type("reason_other", "表面有划痕");
        host.item("recylerView", 0);
        host.item("list", 0);
        host.tap("btn_submit");
        assertTrue(host.current() instanceof RefundDetailsActivity);
        assertEquals("待商家确认", text("refund_status"));
        assertEquals("退款退货", text("refund_type"));
        assertEquals("表面有划痕", text("refund_reason"));
        assertFalse(host.find("action_apply_platform").isEnabled());
    }

    /**
     * action_return stays disabled while the form is unfilled. After a company is picked from the
     * list and a tracking number typed, sending shows that number as return_no.
     */
    @Test
    public void sendingTheGoodsBack() throws Exception {
        JsonObject order = orderTab(WALLET_USER, "9");
        tap(row(page(0), order.get("order_sn").getAsString()), "售后详情");
        assertTrue(host.current() instanceof RefundDetailsActivity);
        assertEquals("等待回寄", text("refund_status"));
        assertEquals("顺丰速运", text("express_name"));
        assertFalse(host.find("action_return").isEnabled());
        host.tap("express_select_view");
        host.item("list", 2);
        host.type("order_sn", "YT2233445566");
        host.tap("action_return");
        assertEquals(Arrays.asList(string(R.string.toast_37)), host.toasts());
        assertEquals("YT2233445566", text("return_no"));
    }

    /**
     * Both copies are made before launch. The waiting refund (seed 9) cannot be cancelled. The
     * refused one (seed 10) can be taken to the platform once, after which the button shows
     * refund_modify_tip10 and is disabled. Cancelling it returns the order to 待评价 on OrderActivity
     * page 5.
     */
    @Test
    public void aRefundIsCancelledOrTakenToThePlatformOnlyInItsStates() throws Exception {
        login(WALLET_USER);
        host.toasts();
        JsonObject refused = copy("10");
        JsonObject waiting = copy("9");
        launch();
        host.tap("tab_order");
        tap(row(page(6), waiting.get("order_sn").getAsString()), "订单详情");
        assertFalse(host.find("action_cancle_refund").isEnabled());
        host.back();
        tap(row(page(6), refused.get("order_sn").getAsString()), "订单详情");
        host.tap("action_apply_platform");
        assertEquals(Arrays.asList(string(R.string.toast_37)), host.toasts());
        assertEquals(string(R.string.refund_modify_tip10), text("action_apply_platform"));
        assertFalse(host.find("action_apply_platform").isEnabled());
        host.tap("action_cancle_refund");
        assertEquals(Arrays.asList(string(R.string.toast_37)), host.toasts());
        host.tap("tab_my");
        host.tap("my_evaluating");
        assertEquals("待评价", text(row(page(5), refused.get("order_sn").getAsString()), "order_status"));
    }

    /**
     * The after-sale list is opened through item 16 of AtestActivity's list. The refunded copy
     * shows overdue_tip1, its reason, its amount and its refund number. The waiting copy leaves
     * the list after 商家处理, so row returns null.
     */
    @Test
    public void afterSaleListShowsRefundStatusAndCancels() throws Exception {
        login(WALLET_USER);
        host.toasts();
        JsonObject asked = copy("8");
        JsonObject refunded = copy("11");
        open(AtestActivity.class);
        host.item("listview", 16);
        assertTrue(host.current() instanceof OrderRefundActivity);
        row(host.find("recyclerView"), refunded.get("order_sn").getAsString()).performClick();
        host.settle();
        assertTrue(host.current() instanceof RefundStatusActivity);
        assertEquals(string(R.string.overdue_tip1), text("refund_status"));
        assertEquals("不想要了/拍错了", text("refund_reason"));
        assertEquals("5200.00元", text("refund_amount"));
        host.tap("refund_details");
        assertEquals(refunded.get("order_sn").getAsString(), text("refund_no"));
        host.back();
        host.back();
        View row = row(host.find("recyclerView"), asked.get("order_sn").getAsString());
        assertEquals("待商家确认", text(row, "order_status"));
        tap(row, "商家处理");
        assertEquals(Arrays.asList(string(R.string.toast_37)), host.toasts());
        assertNull(row(host.find("recyclerView"), asked.get("order_sn").getAsString()));
    }
}
