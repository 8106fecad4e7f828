/*
 * Robolectric tests drive the buyer's cart and the purchase orders built from it through the real
 * screens, tapping views looked up by resource-id name. The navigation helpers chain: my logs in
 * and opens the My tab, and cart and purchase build on it. details needs the My tab already shown,
 * so after an order it can follow myFromAnyScreen. Row lookups search only the child views a list
 * has laid out, which is why the class runs on a 1200dp-tall screen, where more rows exist as
 * views.
 */
package com.valmevex.diamond;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valmevex.diamond.activity.AuthenticateActivity;
import com.valmevex.diamond.activity.OrderActivity;
import com.valmevex.diamond.activity.PurchaseDetailsActivity;
import com.valmevex.diamond.activity.PurchaseOrderActivity;
import com.valmevex.diamond.activity.ShopCartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cart, purchase (sourcing) orders and the stock and produce orders made from them. */
@Config(qualifiers = "h1200dp")
public class CartJobsTest extends AppTest {

    /** Logs in, then Main's "My" tab. */
    void my(String phone) throws IOException {
        launchLoggedIn(phone);
        host.tap("tab_my");
    }

    /** My → the cart */
    void cart(String phone) throws IOException {
        my(phone);
        host.tap("my_shop_cart");
        assertTrue(host.current() instanceof ShopCartActivity);
    }

    /** My → purchase orders → the tab with that title → the row of that shop → its details */
    void purchase(String phone, String tab, String shop) throws IOException {
        my(phone);
        details(tab, shop);
    }

    /** the same from the My tab shown */
    void details(String tab, String shop) {
        host.tap("my_bill");
        tab(tab);
        tap(row(page("recyclerView"), shop));
        assertTrue(host.current() instanceof PurchaseDetailsActivity);
    }

    /** back to Main through the top-right menu's home, then its My tab */
    void myFromAnyScreen() {
        host.tap("right_button");
        host.tap("action_home");
        host.tap("tab_my");
    }

    void tab(String title) {
        tap(containing(host.find("purchase_tabs"), title));
    }

    /** the view of that id in the current page of the purchase (or order) pager */
    View page(String idName) {
        // OrderActivity keeps its pager under all_pager and the purchase screens use
        // purchase_pager. The fragment is then found by the tag FragmentPagerAdapter gives its
        // pages ("android:switcher:" plus pager id plus position), so only the selected page is
        // read.
        ViewPager pager = (ViewPager) host.find(host.current() instanceof OrderActivity ? "all_pager" : "purchase_pager");
        View page = ((FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem()).getView();
        // Searching from the page's own view keeps the lookup inside this page, since sibling
        // pages built from the same layout hold views with the same id.
        return page.findViewById(id(idName));
    }

    /** the row of a list showing that text */
    View row(View list, String text) {
        // Only direct children are checked, so a row must be a top-level child of the list; a row
        // that was never laid out has no child view and counts as missing.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (containing(((ViewGroup) list).getChildAt(i), text) != null) {
                return ((ViewGroup) list).getChildAt(i);
            }
        }
        // The screen dump in the failure message shows which rows were present when the text was
        // not found.
        throw new AssertionError(text + " not in the list\n" + host.screen());
    }

    /** a finger's tap on the view of that id in the row of the list showing that text */
    void tapIn(String listId, String text, String idName) {
        // The row is found first and the id is looked up inside it, so rows sharing the same child
        // ids are told apart by their text.
        tap(row(host.find(listId), text).findViewById(id(idName)));
    }

    String textIn(String listId, String text, String idName) {
        return textIn(host.find(listId), text, idName);
    }

    String textIn(View list, String text, String idName) {
        return ((TextView) row(list, text).findViewById(id(idName))).getText().toString();
    }

    void tap(View view) {
        // A hidden view fails the test, but a disabled one passes without a click, so a test can
        // tap a stepper at its bound and then check that the value did not change; settle runs in
        // both cases.
        assertTrue("tapped a hidden view", view.isShown());
        if (view.isEnabled()) {
            view.performClick();
        }
        host.settle();
    }

    static int id(String idName) {
        // getIdentifier returns 0 when no id has that name, so a misspelt name does not fail here
        // but only where the caller uses the view it finds.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.valmevex.diamond");
    }

    /** the first shown view under view whose text contains that text, or null */
    static View containing(View view, String text) {
        // Any view that is not VISIBLE, whether INVISIBLE or GONE, hides its whole subtree from
        // the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Buttons and CheckBoxes extend TextView, so their labels match too. The match is a
        // substring, so a shorter text can hit an earlier row than intended.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        // The search is depth-first in child order, so the first match in layout order wins; for a
        // view that is not a ViewGroup the loop does not run.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = containing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The shop groups are compared by their index among the list's children, so 金王珠宝 must come
     * before 周大金. Nothing is ticked on opening, so the settle button reads 结算(0).
     */
    @Test
    public void theCartIsShownByShopWithTheChosenSpecs() throws Exception {
        cart("13800138000");
        ViewGroup list = (ViewGroup) host.find("expandableListView");
        assertTrue(list.indexOfChild(row(list, "金王珠宝")) < list.indexOfChild(row(list, "周大金")));
        assertEquals("¥1580", textIn("expandableListView", "ZB0001", "goods_price"));
        assertEquals("2", textIn("expandableListView", "ZB0001", "cart_num"));
        assertEquals("已选择: \"14号\"", textIn("expandableListView", "ZB0001", "goods_desc"));
        assertEquals("¥9800", textIn("expandableListView", "ZB0006", "goods_price"));
        assertEquals("1", textIn("expandableListView", "ZS103", "cart_num"));
        assertEquals("结算(0)", text("submit_cart"));
    }

    /**
     * ZB0005 starts at 3: one cart_add makes 4, and goods_prices ¥3920 is 4 × ¥980 because only
     * ZB0005 is ticked. Leaving and reopening the cart checks that the 4 was kept, then cart_del
     * steps back to 3. The diamond row ZS101 has both steppers disabled.
     */
    @Test
    public void aQuantityChangeIsKeptAndSummed() throws Exception {
        cart("13600000401");
        tapIn("expandableListView", "ZB0005", "checkbox_child");
        tapIn("expandableListView", "ZB0005", "cart_add");
        assertEquals("4", textIn("expandableListView", "ZB0005", "cart_num"));
        assertEquals("¥3920", text("goods_prices"));
        host.back();
        host.tap("my_shop_cart");
        assertEquals("4", textIn("expandableListView", "ZB0005", "cart_num"));
        tapIn("expandableListView", "ZB0005", "cart_del");
        assertEquals("3", textIn("expandableListView", "ZB0005", "cart_num"));
        assertFalse(row(host.find("expandableListView"), "ZS101").findViewById(id("cart_add")).isEnabled());
        assertFalse(row(host.find("expandableListView"), "ZS101").findViewById(id("cart_del")).isEnabled());
    }

    /**
     * A delete with nothing ticked must give common_tip239 and no dialog. After ZB0007 is ticked,
     * the delete asks for confirmation and removes only that row, and select-all then empties the
     * list to zero children.
     */
    @Test
    public void selectedGoodsAreDeletedThenTheCartCleared() throws Exception {
        cart("13600000402");
        host.toasts();
        host.tap("delete_goods");
        assertEquals(string(R.string.common_tip239), host.toasts().get(0));
        tapIn("expandableListView", "ZB0007", "checkbox_child");
        host.tap("delete_goods");
        host.tap("btn_ok");
        assertNull(containing(host.find("expandableListView"), "ZB0007"));
        assertTrue(containing(host.find("expandableListView"), "ZB0004") != null);
        host.tap("isSelectAll");
        host.tap("delete_goods");
        host.tap("btn_ok");
        assertEquals(0, ((ViewGroup) host.find("expandableListView")).getChildCount());
    }

    /**
     * Ticking the 京华珠宝 group checkbox selects its goods. Submitting must toast common_tip241 and
     * land on pager page 1, where the new order shows 未处理 and 共2件商品.
     */
    @Test
    public void theCartBecomesAPurchaseOrder() throws Exception {
        cart("13600000401");
        tapIn("expandableListView", "京华珠宝", "checkbox");
        host.tap("submit_cart");
        assertTrue(host.toasts().contains(string(R.string.common_tip241)));
        assertTrue(host.current() instanceof PurchaseOrderActivity);
        assertEquals(1, ((ViewPager) host.find("purchase_pager")).getCurrentItem());
        assertEquals("未处理", textIn(page("recyclerView"), "京华珠宝", "order_status"));
        assertEquals("共2件商品", textIn(page("recyclerView"), "京华珠宝", "order_details"));
    }

    /**
     * The first page lists both shops. The 未处理 tab holds only 金王珠宝 and the 已处理 tab only 周大金, so
     * each tab filters by state.
     */
    @Test
    public void purchaseOrdersAreListedByState() throws Exception {
        my("13800138000");
        host.tap("my_bill");
        View all = page("recyclerView");
        row(all, "周大金");
        row(all, "金王珠宝");
        tab("未处理");
        View unprocessed = page("recyclerView");
        assertEquals("创建时间：2024-05-01", textIn(unprocessed, "金王珠宝", "order_time"));
        assertNull(containing(unprocessed, "周大金"));
        tab("已处理");
        assertEquals("共8件商品", textIn(page("recyclerView"), "周大金", "order_details"));
        assertNull(containing(page("recyclerView"), "金王珠宝"));
    }

    /**
     * The split adds up: 3 stocked + 4 to produce + 1 left = the 8 goods in goods_total.
     * stock_submit must be visible on this order.
     */
    @Test
    public void purchaseOrderDetailsShowTheSplit() throws Exception {
        purchase("13800138000", "已处理", "周大金");
        assertEquals("周大金", text("shop_name"));
        assertEquals("共8件商品", text("goods_total"));
        assertEquals("已处理", text("order_status"));
        assertEquals("备货商品3件", text("stock_goods"));
        assertEquals("加工商品4件", text("produce_goods"));
        assertEquals("剩余商品1件", text("surplus_goods"));
        assertTrue(host.find("stock_submit").isShown());
    }

    /**
     * goods_all lists every goods with its own split (PT950: 3 to produce and 1 left; HRD: 1
     * stocked). order_surplus lists only goods with something left, so PT950 appears as X1 and
     * 足金9999 is absent.
     */
    @Test
    public void allGoodsAndSurplusGoodsOfAPurchaseOrder() throws Exception {
        purchase("13800138000", "已处理", "周大金");
        host.tap("goods_all");
        assertEquals(string(R.string.common_tip47), text("top_title"));
        assertEquals("加工：3", textIn("recyclerView", "PT950", "goods_produce"));
        assertEquals("剩余：1", textIn("recyclerView", "PT950", "goods_surplus"));
        assertEquals("备货：1", textIn("recyclerView", "HRD", "goods_stock"));
        host.back();
        host.tap("order_surplus");
        assertEquals(string(R.string.common_tip54), text("top_title"));
        assertEquals("X1", textIn("recyclerView", "PT950", "goods_num"));
        assertNull(containing(host.find("recyclerView"), "足金9999"));
    }

    /**
     * pictureInGallery runs before the flow, so the picker opened by icon_logo has an item 0. The
     * stock order totals ¥6780.00, and the default consignee is replaced by the second saved
     * address. Submitting must toast toast_24 and open OrderActivity on page 1, which shows the
     * same total.
     */
    @Test
    public void aStockOrderIsPlaced() throws Exception {
        pictureInGallery("logo.jpg");
        purchase("13600000401", "已处理", "京华珠宝");
        host.tap("order_stock");
        assertEquals("¥6780.00", text("total_price"));
        host.tap("action_pay");
        assertEquals("收货人：赵采购", text("user_name"));
        host.tap("address_view");
        host.item("recyclerview", 1);
        assertEquals("收货人：钱仓管", text("user_name"));
        assertEquals("收货地址：江苏省南京市秦淮区中山南路1号", text("user_address"));
        host.tap("icon_logo");
        host.item("list", 0);
        host.type("print_name", "京华");
        host.tap("action_submit");
        assertTrue(host.toasts().contains(string(R.string.toast_24)));
        assertTrue(host.current() instanceof OrderActivity);
        assertEquals(1, ((ViewPager) host.find("all_pager")).getCurrentItem());
        assertEquals("¥6780.00", textIn(page("recyclerView"), "京华珠宝", "total_price"));
    }

    /**
     * A settle with nothing ticked gives common_tip239, and select-all gives 结算(2). Unticking
     * ZB0009 leaves only ZB0004, whose cart_del lowers its quantity, so 结算(1) totals ¥6860.00. The
     * new order's actually_pay of ¥2058.00 equals 0.3 × ¥6860.00.
     */
    @Test
    public void aProduceOrderIsPlaced() throws Exception {
        purchase("13600000401", "已处理", "海派金行");
        host.tap("order_produce");
        host.toasts();
        host.tap("submit_cart");
        assertEquals(string(R.string.common_tip239), host.toasts().get(0));
        host.tap("isSelectAll");
        assertEquals("结算(2)", text("submit_cart"));
        tapIn("recyclerView", "ZB0009", "checkbox");
        tapIn("recyclerView", "ZB0004", "cart_del");
        assertEquals("结算(1)", text("submit_cart"));
        assertEquals("¥6860.00", text("total_price"));
        host.tap("submit_cart");
        assertEquals("收货人：赵采购", text("user_name"));
        host.tap("action_submit");
        assertTrue(host.toasts().contains(string(R.string.toast_29)));
        assertTrue(host.current() instanceof OrderActivity);
        assertEquals(1, ((ViewPager) host.find("all_pager")).getCurrentItem());
        assertEquals("¥2058.00", textIn(page("recyclerView"), "海派金行", "actually_pay"));
    }

    /**
     * Ticking the 金王珠宝 group also ticks its goods, and the two ticked goods sum to ¥7140.
     * Unticking ZS101 (¥4200 in the diamond tests) clears the group tick and leaves ¥2940, which
     * is 3 × ¥980 for ZB0005.
     */
    @Test
    public void cartSelectionSumsFollowTheTicks() throws Exception {
        cart("13600000401");
        host.toasts();
        host.tap("submit_cart");
        assertEquals(string(R.string.common_tip239), host.toasts().get(0));
        tapIn("expandableListView", "金王珠宝", "checkbox");
        assertTrue(((CheckBox) row(host.find("expandableListView"), "ZS101").findViewById(id("checkbox_child"))).isChecked());
        assertEquals("结算(2)", text("submit_cart"));
        assertEquals("¥7140", text("goods_prices"));
        tapIn("expandableListView", "ZS101", "checkbox_child");
        assertFalse(((CheckBox) row(host.find("expandableListView"), "金王珠宝").findViewById(id("checkbox"))).isChecked());
        assertEquals("结算(1)", text("submit_cart"));
        assertEquals("¥2940", text("goods_prices"));
        host.tap("isSelectAll");
        ViewGroup list = (ViewGroup) host.find("expandableListView");
        int rows = 0;
        // Group rows have no checkbox_child and are skipped. Every goods row must be ticked, and
        // their count must match the n in 结算(n).
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox tick = (CheckBox) list.getChildAt(i).findViewById(id("checkbox_child"));
            if (tick != null) {
                assertTrue(tick.isChecked());
                rows++;
            }
        }
        assertEquals("结算(" + rows + ")", text("submit_cart"));
    }

    /**
     * ZB0002 at 1 stays at 1 after cart_del, its lower bound. On the produce screen ZB0007 goes 2
     * → 3 → 2, the total with everything ticked is ¥14380.00, and ZB0002's cart_add is disabled.
     */
    @Test
    public void quantitiesStepWithinTheirBounds() throws Exception {
        cart("13600000403");
        tapIn("expandableListView", "ZB0002", "cart_del");
        assertEquals("1", textIn("expandableListView", "ZB0002", "cart_num"));
        purchase("13800138000", "已处理", "周大金");
        host.tap("order_produce");
        host.tap("isSelectAll");
        tapIn("recyclerView", "ZB0007", "cart_add");
        assertEquals("3", textIn("recyclerView", "ZB0007", "cart_num"));
        tapIn("recyclerView", "ZB0007", "cart_del");
        assertEquals("2", textIn("recyclerView", "ZB0007", "cart_num"));
        assertEquals("¥14380.00", text("total_price"));
        assertFalse(row(host.find("recyclerView"), "ZB0002").findViewById(id("cart_add")).isEnabled());
    }

    /**
     * The stock order comes first; back on the same purchase order, stock_arrow must be visible.
     * The produce order unticks ZB0006 and drops one unit of ZB0005. After that the order sits
     * under 已完成 with 1 stocked, 2 to produce and 3 left, and its surplus list shows 18K金 X2 and
     * 足金999 X1.
     */
    @Test
    public void ordersMoveThePurchaseOrderCounts() throws Exception {
        purchase("13600000401", "已处理", "金王珠宝");
        assertEquals("加工商品5件", text("produce_goods"));
        host.tap("order_stock");
        host.tap("action_pay");
        host.tap("action_submit");
        assertTrue(host.toasts().contains(string(R.string.toast_24)));
        myFromAnyScreen();
        details("已处理", "金王珠宝");
        assertTrue(host.find("stock_arrow").isShown());
        host.tap("order_produce");
        host.tap("isSelectAll");
        tapIn("recyclerView", "ZB0006", "checkbox");
        tapIn("recyclerView", "ZB0005", "cart_del");
        host.tap("submit_cart");
        host.tap("action_submit");
        assertTrue(host.toasts().contains(string(R.string.toast_29)));
        myFromAnyScreen();
        details("已完成", "金王珠宝");
        assertEquals("已完成", text("order_status"));
        assertEquals("备货商品1件", text("stock_goods"));
        assertEquals("加工商品2件", text("produce_goods"));
        assertEquals("剩余商品3件", text("surplus_goods"));
        host.tap("order_surplus");
        assertEquals("X2", textIn("recyclerView", "18K金", "goods_num"));
        assertEquals("X1", textIn("recyclerView", "足金999", "goods_num"));
    }

    /**
     * 13600000403 is sent to AuthenticateActivity, and two backs return to My with ZB0002 still in
     * its cart. 13600000404 gets exactly one toast, toast_30, and stays on the cart.
     */
    @Test
    public void onlyAVerifiedCompanyMakesPurchaseOrders() throws Exception {
        cart("13600000403");
        tapIn("expandableListView", "ZB0002", "checkbox_child");
        host.tap("submit_cart");
        assertTrue(host.current() instanceof AuthenticateActivity);
        host.back();
        host.back();
        host.tap("my_shop_cart");
        assertTrue(containing(host.find("expandableListView"), "ZB0002") != null);
        cart("13600000404");
        tapIn("expandableListView", "ZB0010", "checkbox_child");
        host.toasts();
        host.tap("submit_cart");
        assertEquals(Arrays.asList(string(R.string.toast_30)), host.toasts());
        assertTrue(host.current() instanceof ShopCartActivity);
    }
}
