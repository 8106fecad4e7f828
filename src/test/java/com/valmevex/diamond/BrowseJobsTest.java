/*
 * Drives the app from the launcher, through the seeded buyer's login, to Main's home tab, then
 * walks each browsing screen with taps, typing and drags on the host. It checks what the screens
 * show against the backend's seeded data. Lists are read back as columns of row texts, so an
 * assertion on a column also checks the order of its rows. Paging is checked by counting the
 * backend's log lines for an endpoint before and after a drag. The map tests share one route in,
 * through the message centre.
 */
package com.valmevex.diamond;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmevex.diamond.activity.DiamondDetailsActivity;
import com.valmevex.diamond.activity.GlobalDiamondActivity;
import com.valmevex.diamond.activity.GoodsDetailsActivity;
import com.valmevex.diamond.activity.GoodsListActivity;
import com.valmevex.diamond.activity.ShopDetailsActivity;
import com.valmevex.diamond.activity.ShopMapActicity;
import com.valmevex.diamond.activity.WebViewActivity;
import com.valmevex.diamond.host.BackendProcess;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tab, jewellery by kind and filter, diamonds, gold price, certificates, the business map. */
public class BrowseJobsTest extends AppTest {

    /** From the launcher, logs in the seeded buyer (approved, 3 pieces in the cart): Main's home tab. */
    void home() throws Exception {
        launchAndLogin("13600000100");
    }

    /** how many times the backend answered that endpoint so far */
    static int calls(String endpoint) throws Exception {
        int n = 0;
        for (String line : BackendProcess.log()) {
            n += line.startsWith(endpoint + " ") ? 1 : 0;
        }
        return n;
    }

    /** the map's marker and info-window views (the map stand-in draws nothing else) */
    ViewGroup map() {
        return (ViewGroup) host.find("mapView");
    }

    /** taps a marker or row, then the info window it opens (the map's newest view) */
    void openInfoWindow(String idName, int n) {
        // Tapping a marker or row adds an info window to the map view, so the last child index
        // (child count minus one) is that new window.
        host.item(idName, n);
        host.item("mapView", map().getChildCount() - 1);
    }

    void searchMap(String keyword) {
        // The keyword alone filters nothing; the enter action on the same field sends the search.
        host.type("action_search", keyword);
        host.enter("action_search");
    }

    @Test
    public void homeTabEntriesOpenTheirScreens() throws Exception {
        home();
        String[] entries = {"home_gold", "home_inlay", "home_hard", "home_diamond", "home_gold_price",
                "home_certificate", "home_share", "home_platform"};
        // Cleared after login so the list holds only the screens the eight entries open; back
        // after each tap returns to home, so each entry is tapped from the same screen.
        host.opened.clear();
        for (String entry : entries) {
            host.tap(entry);
            host.back();
        }
        // The first three entries share one list screen, which is opened with a different kind
        // each time.
        assertEquals(Arrays.asList("GoodsListActivity", "GoodsListActivity", "GoodsListActivity", "GlobalDiamondActivity",
                "InstantGoldActivity", "CertificateActivity", "ShareScanActivity", "PlatformIntoActivity"), host.opened);
    }

    @Test
    public void jewelleryIsBrowsedByCategoryAndSort() throws Exception {
        home();
        host.tap("home_gold");
        assertEquals(Arrays.asList("¥1580", "¥980", "¥5760", "¥13560", "¥2280"), column("recyclerview_grid", "goods_price"));
        // Picking a category narrows the five gold pieces to the two rings, so the price and
        // address columns must still line up row for row.
        tapText("戒指");
        assertEquals(Arrays.asList("¥1580", "¥2280"), column("recyclerview_grid", "goods_price"));
        assertEquals(Arrays.asList("金王珠宝·深圳市", "海派金行·上海市"), column("recyclerview_grid", "goods_address"));
        host.tap("sort_sales");
        assertEquals(Arrays.asList("¥2280", "¥1580"), column("recyclerview_grid", "goods_price"));
        // Tapping the weight sort twice flips its direction, so the two rows swap back and forth.
        host.tap("sort_weight");
        assertEquals(Arrays.asList("¥1580", "¥2280"), column("recyclerview_grid", "goods_price"));
        host.tap("sort_weight");
        assertEquals(Arrays.asList("¥2280", "¥1580"), column("recyclerview_grid", "goods_price"));
        // The mode switch moves the same ordered rows from the grid to the plain list and hides
        // the grid, so later reads use "recyclerview".
        host.tap("switch_mode");
        assertEquals(Arrays.asList("¥2280", "¥1580"), column("recyclerview", "goods_price"));
        assertEquals(View.GONE, host.current().findViewById(R.id.recyclerview_grid).getVisibility());
        // Counted just before the drag, so exactly one new list request shows that the drag loaded
        // one further page.
        int lists = calls("Goods/ZhuBaoList");
        host.drag("recyclerview", 400);
        assertEquals(lists + 1, calls("Goods/ZhuBaoList"));
        // Three matches the seeded buyer's cart.
        assertEquals("3", text("cart_num"));
        host.item("recyclerview", 0);
        assertTrue(host.current() instanceof GoodsDetailsActivity);
    }

    @Test
    public void jewelleryIsFilteredAndTheFilterReset() throws Exception {
        home();
        host.tap("home_inlay");
        assertEquals(4, column("recyclerview_grid", "goods_price").size());
        host.tap("search_view");
        tapText("成色");
        tapText("PT950");
        host.tap("action_search");
        assertTrue(host.current() instanceof GoodsListActivity);
        assertEquals(Arrays.asList("¥4300", "¥36800"), column("recyclerview_grid", "goods_price"));
        host.tap("search_view");
        // Row 3 of the filter's options adds a second condition on top of PT950, leaving one of
        // the two pieces.
        host.item("recyclerview", 3);
        host.tap("action_search");
        assertEquals(Arrays.asList("¥36800"), column("recyclerview_grid", "goods_price"));
        host.tap("search_view");
        // Each chosen condition is drawn with an [x] mark in the host's screen text; after reset
        // no mark may remain, and the next search must give back all four pieces.
        assertShown("PT950\" [x]");
        host.tap("action_reset");
        assertFalse(host.screen().contains("[x]"));
        host.tap("action_search");
        assertEquals(4, column("recyclerview_grid", "goods_price").size());
    }

    /** Left before its options came: the next diamond search loads them again. */
    @Test
    public void diamondSearchLeftBeforeItLoadedOpensAgain() throws Exception {
        home();
        // Back is pressed on the pushed screen before host.settle() runs, so the screen closes
        // before its work has settled; the later tap must still show the diamond options.
        host.push(new Intent(RuntimeEnvironment.getApplication(), GlobalDiamondActivity.class), null, -1);
        host.current().onBackPressed();
        host.settle();
        host.tap("home_diamond");
        assertShown("颜色");
    }

    @Test
    public void diamondsAreSearchedAndListedBySpot() throws Exception {
        home();
        host.tap("home_diamond");
        assertShown("颜色");
        // Row 0 picks a search option before the weight range 0.3 to 1.5 carats is typed.
        host.item("recyclerview", 0);
        host.type("begin_heft", "0.3");
        host.type("end_heft", "1.5");
        host.tap("btn_search");
        assertEquals(Arrays.asList("¥4200", "¥9800", "¥52000", "¥126000"), column("recyclerview", "diamond_price"));
        assertEquals("E · IF · EX", column("recyclerview", "diamond_quality").get(3));
        assertEquals("证书：GIA 2141234567", column("recyclerview", "diamond_certificate").get(0));
        host.tap("tab_price");
        // The first price tap keeps the rising order; the second reverses it, giving the four
        // prices from highest to lowest.
        host.tap("tab_price");
        assertEquals(Arrays.asList("¥126000", "¥52000", "¥9800", "¥4200"), column("recyclerview", "diamond_price"));
        host.tap("tab_weight");
        assertEquals(Arrays.asList("0.30克拉", "0.52克拉", "1.20克拉", "1.50克拉"), column("recyclerview", "diamond_weight"));
        host.tap("tab_discount");
        // Ordering by discount puts the ¥9800 stone first, an order that differs from both price
        // and weight.
        assertEquals(Arrays.asList("¥9800", "¥4200", "¥52000", "¥126000"), column("recyclerview", "diamond_price"));
        host.item("recyclerview", 0);
        assertTrue(host.current() instanceof DiamondDetailsActivity);
    }

    @Test
    public void goldPriceShowsDayAndNight() throws Exception {
        home();
        host.tap("home_gold_price");
        assertTrue(loadedUrl("webview_day").endsWith("m=Wap&c=GoldPrice&a=Index"));
        // The right button switches between the day and night web views; each must have loaded its
        // own page.
        host.tap("right_button");
        assertTrue(loadedUrl("webview_night").endsWith("m=Wap&c=GoldPrice&a=IndexNight"));
        assertEquals(Color.WHITE, ((TextView) host.find("top_title")).getCurrentTextColor());
        host.tap("right_button");
        // The second tap brings back the day view, which must be found on the screen again.
        host.find("webview_day");
    }

    @Test
    public void certificateIsLookedUpByTypeAndNumber() throws Exception {
        home();
        host.tap("home_certificate");
        host.tap("gia");
        host.type("edit_no", "2141234567");
        // A chosen certificate type and number make search open a web page whose URL carries both.
        host.tap("search");
        assertTrue(host.current() instanceof WebViewActivity);
        assertTrue(loadedUrl("webview").endsWith("m=Wap&c=Certificate&a=Index&type=GIA&no=2141234567"));
        assertEquals("查询结果", text("top_title"));
    }

    /** the business map, from the message centre's "map" notice */
    void mapFromNotices() throws Exception {
        home();
        // The route runs through the My tab and the message centre, where the map notice's text is
        // tapped.
        host.tap("tab_my");
        host.tap("action_notice");
        tapText("附近商家");
    }

    @Test
    public void businessMapShowsCompaniesAndOpensTheirPages() throws Exception {
        mapFromNotices();
        assertTrue(host.current() instanceof ShopMapActicity);
        // Ten markers are the first page of companies; opening the list view shows the same
        // companies as rows.
        assertEquals(10, map().getChildCount());
        host.tap("open_view");
        assertTrue(column("recyclerView", "shop_name").contains("深圳金王珠宝有限公司"));
        searchMap("深圳");
        assertEquals(Arrays.asList("深圳金王珠宝有限公司", "深圳水贝黄金批发行", "深圳翠绿珠宝中心"), column("recyclerView", "shop_name"));
        // The search narrows markers and rows alike, three each.
        assertEquals(3, map().getChildCount());
        openInfoWindow("mapView", 0);
        // A marker's info window opens a different screen than a list row's, so the last screen
        // the host opened is checked.
        assertEquals("ShopHomeActivity", host.opened.get(host.opened.size() - 1));
        host.back();
        openInfoWindow("recyclerView", 1);
        assertTrue(host.current() instanceof ShopDetailsActivity);
        assertEquals("深圳水贝黄金批发行", text("shop_name"));
    }

    @Test
    public void merchantProfileShowsCompanyVipShopsAndGoods() throws Exception {
        mapFromNotices();
        searchMap("杭州");
        openInfoWindow("mapView", 0);
        assertTrue(host.current() instanceof ShopDetailsActivity);
        assertEquals("杭州西湖珠宝店", text("shop_name"));
        assertEquals("杭州市西湖区延安路88号", text("shop_address"));
        assertShown("金王珠宝");
        assertShown("周大金");
        // Three goods rows are drawn for this shop; row 1's details show its code.
        assertEquals(3, ((ViewGroup) host.find("recycler_view")).getChildCount());
        host.item("recycler_view", 1);
        assertTrue(host.current() instanceof GoodsDetailsActivity);
        assertShown("ZB0006");
    }

    @Test
    public void pagingStopsAtTheTotal() throws Exception {
        mapFromNotices();
        host.tap("open_view");
        assertEquals(10, column("recyclerView", "shop_name").size());
        // A page of ten came first, and the drag brings the one remaining company, so eleven rows
        // and eleven markers show.
        host.drag("recyclerView", -2000);
        assertEquals(11, column("recyclerView", "shop_name").size());
        assertEquals(11, map().getChildCount());
        // Index 10 is the eleventh marker, the company that came with the second page.
        openInfoWindow("mapView", 10);
        assertEquals("深圳翠绿珠宝中心", text("shop_name"));
        host.back();
        int maps = calls("Index/MapCompanyList");
        host.drag("recyclerView", -2000);
        // With every company loaded, a further drag makes no new map request and adds no rows.
        assertEquals(maps, calls("Index/MapCompanyList"));
        assertEquals(11, column("recyclerView", "shop_name").size());
        host.back();
        host.back();
        host.tap("tab_home");
        host.tap("home_hard");
        int lists = calls("Goods/ZhuBaoList");
        // The hard-gold list fits on one page of three, so dragging it must not request another.
        host.drag("recyclerview_grid", -2000);
        assertEquals(lists, calls("Goods/ZhuBaoList"));
        assertEquals(3, column("recyclerview_grid", "goods_price").size());
    }

    @Test
    public void certificateSearchStaysDisabledUntilTypeAndNumberAreGiven() throws Exception {
        home();
        host.tap("home_certificate");
        // Search is enabled only while a type is chosen and the number field holds text; a number
        // alone, or a cleared number, keeps it off.
        assertFalse(host.find("search").isEnabled());
        host.type("edit_no", "NG123");
        assertFalse(host.find("search").isEnabled());
        host.tap("ngtc");
        assertTrue(host.find("search").isEnabled());
        host.type("edit_no", "");
        assertFalse(host.find("search").isEnabled());
        host.type("edit_no", "NG123");
        host.type("edit_code", "7788");
        host.tap("search");
        // The extra code field is appended to the URL after the type and the number.
        assertTrue(loadedUrl("webview").endsWith("type=NGTC&no=NG123&code=7788"));
    }
}
