/*
 * Robolectric tests driving the app through the host inherited from AppTest, over a shop's home
 * and tabs, following, introduction, VIP, in-shop search, loose diamonds and sharing. openShop is
 * the shared way in: main's gold list, first row, then the shop home. shopTab reaches the list
 * inside a pager tab through its fragment, and tabs reaches the tab views of the tab layout. Most
 * tests log in with their own phone number. Assertions compare visible texts, icons, toasts and
 * which activity is current.
 */
package com.valmevex.diamond;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmevex.diamond.activity.DiamondDetailsActivity;
import com.valmevex.diamond.activity.DiamondSpotActivity;
import com.valmevex.diamond.activity.FollowShopActivity;
import com.valmevex.diamond.activity.GlobalDiamondActivity;
import com.valmevex.diamond.activity.GoodsDetailsActivity;
import com.valmevex.diamond.activity.SearchShopGoodsActivity;
import com.valmevex.diamond.activity.ShopDiamondActivity;
import com.valmevex.diamond.activity.ShopGoodsActivity;
import com.valmevex.diamond.activity.ShopHomeActivity;
import com.valmevex.diamond.activity.ShopIntroduceActivity;
import com.valmevex.diamond.fragment.ScrollAbleFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shop's home and tabs, following, introduction, VIP, search in a shop, its diamonds, shares. */
public class ShopsJobsTest extends AppTest {

    /** From Main's home tab: gold jewellery, row 0 (of 金王珠宝, shop 1, the best-rated), "进入店铺". */
    void openShop(String phone) throws Exception {
        // The route is main, gold list, goods details, shop home, which is three screens above
        // main. Later tests count their back presses from here.
        launchLoggedIn(phone);
        host.tap("home_gold");
        host.item("recyclerview_grid", 0);
        host.tap("shop_home");
        assertTrue(host.current() instanceof ShopHomeActivity);
        // Reads and drops the toasts raised while opening, so later exact comparisons of
        // host.toasts() see only toasts that come after.
        host.toasts();
    }

    /** the page of the shop home's pager at that tab, and its list */
    RecyclerView shopTab(int tab) {
        // Tab indices follow the labels asserted in the header test: 0 shop home, 1 all, 2 VIP, 3
        // new.
        ViewPager pager = (ViewPager) host.find("view_pager");
        return (RecyclerView) ((ScrollAbleFragment) ((FragmentPagerAdapter) pager.getAdapter())
                .getItem(tab)).getScrollableView();
    }

    ViewGroup tabs() {
        // The tab layout's first child is the strip holding one view per tab. The header test
        // reads each as a TextView.
        return (ViewGroup) ((ViewGroup) host.find("tab_layout")).getChildAt(0);
    }

    @Test
    public void openingAShopShowsItsHeaderTabCountsAndGoods() throws Exception {
        openShop("13600000301");
        assertEquals("金王珠宝", text("shop_name"));
        assertShown("实力商家");
        assertShown("金牌店铺");
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < tabs().getChildCount(); i++) {
            tabs.add(((TextView) tabs().getChildAt(i)).getText().toString());
        }
        // Count-bearing tabs show their number on a second line: 3 goods in all, 1 VIP, 1 new. The
        // home tab shows no count.
        assertEquals(Arrays.asList("店铺首页", "全部珠宝\n3", "VIP珠宝\n1", "新品珠宝\n1"), tabs);
        assertTrue(host.find("convenientBanner").isShown());
        assertEquals(Arrays.asList("¥1580", "¥9800"), column(shopTab(0), "goods_price"));
        assertEquals(Arrays.asList("¥1580", "¥980", "¥9800"), column(shopTab(1), "goods_price"));
        assertEquals(Arrays.asList("¥1580"), column(shopTab(3), "goods_price"));
        // Picking a category on the all tab narrows it from three goods to one.
        host.item("tab_layout", 1);
        tapText("项链");
        assertEquals(Arrays.asList("¥980"), column(shopTab(1), "goods_price"));
        View header = host.find("shop_header");
        assertTrue(header.getHeight() > 0);
        // A 1000 px upward drag is more than the header, so the outer layout stops at exactly the
        // header's height.
        host.drag("scrollableLayout", -1000);
        assertEquals(header.getHeight(), host.find("scrollableLayout").getScrollY());
        // The header moves by half of that scroll. The 1f delta absorbs rounding.
        assertEquals(header.getHeight() * 0.5f, header.getTranslationY(), 1f);
        // The inner list is not scrolled by the outer drag.
        assertEquals(0, shopTab(1).getScrollY());
        // A round trip to the goods page and back must keep the category filter. It must also
        // leave one child in tab_bar_content, not a second copy.
        tapText("¥980");
        host.back();
        assertEquals(1, ((ViewGroup) host.find("tab_bar_content")).getChildCount());
        assertEquals(Arrays.asList("¥980"), column(shopTab(1), "goods_price"));
    }

    @Test
    public void aShopIsFollowedAndUnfollowedFromEachPlace() throws Exception {
        openShop("13600000302");
        // The shop home uses the icon_shop_like and icon_shop_unlike icons, while the introduction
        // and detail pages use icon_like and icon_unlike. Each step checks the icon of the page it
        // is on.
        assertEquals(R.mipmap.icon_shop_unlike, icon("shop_like"));
        host.tap("goods_follow");
        // Following shows toast_18 and unfollowing shows toast_20 throughout. The state set on one
        // page is what the next page shows.
        assertEquals(Arrays.asList(string(R.string.toast_18)), host.toasts());
        assertEquals(R.mipmap.icon_shop_like, icon("shop_like"));
        host.tap("shop_introduce");
        assertEquals(R.mipmap.icon_like, icon("shop_like"));
        host.tap("action_follow");
        assertEquals(Arrays.asList(string(R.string.toast_20)), host.toasts());
        assertEquals(R.mipmap.icon_unlike, icon("shop_like"));
        host.tap("about_back");
        // Back on the shop home, the unfollow made in the introduction is already reflected.
        assertEquals(R.mipmap.icon_shop_unlike, icon("shop_like"));
        host.tap("shop_diamond");
        host.tap("goods_follow");
        assertEquals(Arrays.asList(string(R.string.toast_18)), host.toasts());
        host.item("recyclerview", 0);
        assertTrue(host.current() instanceof DiamondDetailsActivity);
        assertEquals(R.mipmap.icon_like, icon("shop_like"));
        host.tap("shop_follow");
        assertEquals(Arrays.asList(string(R.string.toast_20)), host.toasts());
        host.back();
        host.tap("shop_jewellery");
        assertEquals(R.mipmap.icon_shop_unlike, icon("shop_like"));
        host.tap("left_button");
        assertTrue(host.current() instanceof GoodsDetailsActivity);
        host.tap("shop_follow");
        assertEquals(Arrays.asList(string(R.string.toast_18)), host.toasts());
        assertEquals(R.mipmap.icon_like, icon("shop_like"));
    }

    @Test
    public void theShopIntroductionShowsDatesContactsAndScores() throws Exception {
        openShop("13600000303");
        host.tap("shop_icon");
        assertTrue(host.current() instanceof ShopIntroduceActivity);
        // The expected date is formatted from the same millisecond value in the default zone, so
        // the check passes in any time zone.
        assertEquals("入驻时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(1491868800000L)),
                text("shop_stay"));
        assertEquals("所在地区：深圳市罗湖区水贝二路8号", text("shop_area"));
        assertEquals("联系电话：075588886666", text("shop_cell"));
        assertEquals(Arrays.asList("5.0", "4.8", "4.5"),
                Arrays.asList(text("process_score"), text("service_score"), text("speed_score")));
        // The three descriptions cover above, equal to and below peers, in the same order as the
        // scores.
        assertEquals(Arrays.asList("高于同行4.1%", "与同行持平", "低于同行6.2%"),
                Arrays.asList(text("process_desc"), text("service_desc"), text("speed_desc")));
        // The click is made directly and the dial intent is read from the application shadow.
        // host.settle then runs the work the click left pending.
        host.find("action_phone").performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        host.settle();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:075588886666"), dial.getData());
    }

    @Test
    public void applyingToBeAShopsVipDisablesTheButtonButIsNoMembership() throws Exception {
        openShop("13600000304");
        host.item("tab_layout", 2);
        assertTrue(host.find("shop_vip").isShown());
        host.tap("action_apply");
        // After applying, the button shows toast_45 and is disabled.
        assertEquals(string(R.string.toast_45), text("action_apply"));
        assertFalse(host.find("action_apply").isEnabled());
        host.back();
        host.tap("shop_home");
        // Reopening the shop home enables it again, so the application did not make this user a
        // VIP.
        assertTrue(host.find("action_apply").isEnabled());
    }

    @Test
    public void aShopsVipSeesItsVipGoods() throws Exception {
        // This user is treated as a VIP of the shop: the VIP tab lists its one good and hides the
        // apply panel.
        openShop("13800138000");
        host.item("tab_layout", 2);
        assertEquals(Arrays.asList("¥980"), column(shopTab(2), "goods_price"));
        assertFalse(host.current().findViewById(R.id.shop_vip).isShown());
    }

    /** Another shop opened over the first (from the cart's shop row): back on the first, each tab lists its own goods. */
    @Test
    public void aShopOpenedOverAnotherLeavesItsTabsAlone() throws Exception {
        openShop("13800138000");
        host.tap("action_shopcart");
        // The cart's second shop row opens a different shop on top of the first.
        host.tap("shop_view#2");
        assertEquals("周大金", text("shop_name"));
        host.back();
        host.back();
        assertEquals("金王珠宝", text("shop_name"));
        // Splitting the screen dump on the id plus a space yields one more piece than there are
        // occurrences, so exactly one banner is present.
        assertEquals(1, host.screen().split("convenientBanner ").length - 1);
        assertEquals(Arrays.asList("¥1580", "¥9800"), column(shopTab(0), "goods_price"));
        assertEquals(Arrays.asList("¥1580", "¥980", "¥9800"), column(shopTab(1), "goods_price"));
        host.item("tab_layout", 2);
        assertFalse(host.current().findViewById(R.id.shop_vip).isShown());
        assertEquals(Arrays.asList("¥980"), column(shopTab(2), "goods_price"));
        assertEquals(Arrays.asList("¥1580"), column(shopTab(3), "goods_price"));
    }

    /** 海派金行 has no online service account: its goods, diamond and shop pages still show it, and chat opens nothing. */
    @Test
    public void aShopWithoutServiceIsShownWithoutChat() throws Exception {
        launchLoggedIn("13600000310");
        host.tap("home_gold");
        host.item("recyclerview_grid", 4);
        assertEquals("海派金行", text("shop_name"));
        // With no service account, tapping chat leaves the goods page current.
        host.tap("chat_view");
        assertTrue(host.current() instanceof GoodsDetailsActivity);
        host.tap("shop_home");
        assertEquals("海派金行", text("shop_name"));
        assertEquals("全部珠宝\n3", ((TextView) tabs().getChildAt(1)).getText().toString());
        // Contact seller likewise stays on the shop home.
        host.tap("contact_seller");
        assertTrue(host.current() instanceof ShopHomeActivity);
        host.tap("shop_diamond");
        assertEquals("海派金行", text("shop_name"));
        host.item("recyclerview", 0);
        assertTrue(host.current() instanceof DiamondDetailsActivity);
        assertEquals("海派金行", text("shop_name"));
    }

    @Test
    public void searchingInsideAShopListsItsMatchingGoodsBySort() throws Exception {
        openShop("13600000306");
        host.tap("search_view");
        assertTrue(host.current() instanceof SearchShopGoodsActivity);
        assertEquals(string(R.string.common_tip317), text("top_title"));
        // A fineness filter picked on the search screen limits the results to two goods.
        tapText("成色");
        tapText("足金999");
        host.tap("action_search");
        assertTrue(host.current() instanceof ShopGoodsActivity);
        assertEquals(Arrays.asList("¥1580", "¥980"), column("recycler_view", "goods_price"));
        // Each tap on sort_weight flips the order, from default to reversed and back.
        host.tap("sort_weight");
        assertEquals(Arrays.asList("¥980", "¥1580"), column("recycler_view", "goods_price"));
        host.tap("sort_weight");
        assertEquals(Arrays.asList("¥1580", "¥980"), column("recycler_view", "goods_price"));
        host.tap("search_view");
        // Setting the weight maximum to 3 and searching again drops one more good.
        host.type("heft_max", "3");
        host.tap("action_search");
        assertEquals(Arrays.asList("¥980"), column("recycler_view", "goods_price"));
    }

    @Test
    public void aShopsLooseDiamondsAreListedSortedAndSearched() throws Exception {
        openShop("13600000307");
        host.tap("shop_diamond");
        assertTrue(host.current() instanceof ShopDiamondActivity);
        assertEquals("金王珠宝", text("shop_name"));
        // The default order is the shop's own, not by price. The first price tap sorts ascending
        // and the second descending.
        assertEquals(Arrays.asList("¥4200", "¥9800", "¥1900"), column("recyclerview", "diamond_price"));
        host.tap("tab_price");
        assertEquals(Arrays.asList("¥1900", "¥4200", "¥9800"), column("recyclerview", "diamond_price"));
        host.tap("tab_price");
        assertEquals(Arrays.asList("¥9800", "¥4200", "¥1900"), column("recyclerview", "diamond_price"));
        host.tap("search_view");
        assertTrue(host.current() instanceof GlobalDiamondActivity);
        // A global search with no criteria lists the same three diamonds as the shop.
        host.tap("btn_search");
        assertTrue(host.current() instanceof DiamondSpotActivity);
        assertEquals(Arrays.asList("¥4200", "¥9800", "¥1900"), column("recyclerview", "diamond_price"));
    }

    @Test
    public void followedShopsAreListedAndThePickedOnesRemoved() throws Exception {
        launchLoggedIn("13600000308");
        host.tap("home_gold");
        // Rows 0, 2 and 3 of the gold list are each opened, followed and left.
        for (int row : new int[]{0, 2, 3}) {
            host.item("recyclerview_grid", row);
            host.tap("shop_follow");
            host.back();
        }
        // One more back returns from the list to main, whose My tab is tapped next.
        host.back();
        host.toasts();
        host.tap("tab_my");
        host.tap("my_attention_shop");
        assertTrue(host.current() instanceof FollowShopActivity);
        assertEquals(Arrays.asList("京华珠宝", "周大金", "金王珠宝"), column("recyclerview", "shop_name"));
        host.tap("right_title");
        // Deleting with nothing picked only shows toast_11.
        host.tap("goods_delete");
        assertEquals(Arrays.asList(string(R.string.toast_11)), host.toasts());
        // Picking rows 0 and 2 and deleting leaves the middle shop alone.
        host.item("recyclerview", 0);
        host.item("recyclerview", 2);
        host.tap("goods_delete");
        assertEquals(Arrays.asList("周大金"), column("recyclerview", "shop_name"));
    }

    @Test
    public void sharingAShopRecordsEachShareAsTheShops() throws Exception {
        openShop("13600000309");
        String[] targets = {"weixin_view", "qq_view", "circle_view", "sina_view"};
        // Each of the four targets goes through the share menu again, and each share shows
        // toast_40.
        for (int i = 0; i < targets.length; i++) {
            host.tap("right_button");
            host.tap("action_share");
            host.tap(targets[i]);
            assertEquals(Arrays.asList(string(R.string.toast_40)), host.toasts());
        }
        // Three backs climb from the shop home to main, matching the route taken by openShop.
        host.back();
        host.back();
        host.back();
        host.tap("tab_my");
        host.tap("my_share");
        // Every share is recorded as a shop share with the same tip and description, four entries
        // in all.
        assertEquals(Collections.nCopies(4, string(R.string.my_share_tip1)), column("recyclerView", "share_tip"));
        assertEquals(Collections.nCopies(4, "推荐一家珠宝店"), column("recyclerView", "share_desc"));
    }
}
