/*
 * Robolectric tests open jewellery and diamond details from Main's home tab and check what they
 * show, the spec picker and adding to the cart, collecting, the footprint, shop reviews and
 * sharing. home logs a buyer in, and goods and diamond reach a details screen by tapping a home
 * button and then a list item, so later steps expect that details screen to be current. Shares are
 * checked two ways: through the last request recorded by the WeChat and Weibo classes, and through
 * the My tab's share list, whose rows come newest first.
 */
package com.valmevex.diamond;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sina.weibo.sdk.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valmevex.diamond.activity.CollectionGoodsActivity;
import com.valmevex.diamond.activity.DiamondDetailsActivity;
import com.valmevex.diamond.activity.GoodsDetailsActivity;
import com.valmevex.diamond.activity.ShopEvaluationActivity;
import com.valmevex.diamond.activity.WebViewActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jewellery and diamond details, spec and cart, collection, footprint, shop reviews, sharing. */
public class GoodsJobsTest extends AppTest {

    /** From the launcher, logs in one of the seeded buyers (approved): Main's home tab. */
    void home(String phone) throws Exception {
        launchAndLogin(phone);
        host.toasts();
    }

    /** Home → gold jewellery → row n of the grid (0: ZB0001 of 金王珠宝, 1: ZB0005, 2: ZB0002 of 周大金). */
    void goods(int n) {
        host.tap("home_gold");
        host.item("recyclerview_grid", n);
    }

    void diamond() {
        host.tap("home_diamond");
        host.tap("btn_search");
        host.item("recyclerview", 0);
    }

    /** taps value v of attribute a in the spec dialog */
    void pick(int a, int v) {
        // parent_view holds one row per attribute, and each row's attr_values holds one view per
        // value. The click is made directly, with no shown or enabled check, and settle lets the
        // dialog update before the next step.
        View row = ((ViewGroup) host.find("parent_view")).getChildAt(a);
        ((ViewGroup) row.findViewById(R.id.attr_values)).getChildAt(v).performClick();
        host.settle();
    }

    /**
     * convenientBanner nests its pager two levels down, and that pager's adapter must hold 2
     * pages. action_like starts with the uncollected icon, and goods_parameter opens a view that
     * shows the 3.52g weight.
     */
    @Test
    public void jewelleryDetailsShowTheGoodsTheShopAndParameters() throws Exception {
        home("13600000201");
        goods(0);
        assertTrue(host.current() instanceof GoodsDetailsActivity);
        assertEquals("编号：ZB0001", text("goods_sn"));
        assertEquals("¥1580", text("goods_price"));
        assertEquals("重量：3.52", text("goods_weight"));
        assertEquals(2, ((ViewPager) ((ViewGroup) ((ViewGroup) host.find("convenientBanner")).getChildAt(0)).getChildAt(0))
                .getAdapter().getCount());
        assertEquals("金王珠宝", text("shop_name"));
        assertEquals("3", text("goods_count"));
        assertEquals("商品评价(3)", text("shop_evaluate"));
        assertEquals("成色很好，和图片一致，回头再来", text("evaluate_content"));
        assertEquals(R.mipmap.icon_uncollection, icon("action_like"));
        assertEquals("选择成色,尺寸", text("specification_desc"));
        host.tap("goods_parameter");
        assertShown("parmas_content TextView \"3.52g\"");
    }

    /**
     * Adding with only the second attribute picked is refused with common_tip231. Once the first
     * attribute is picked too and cart_add has raised the count to 2, the add succeeds, and the
     * logged CarGoodsAdd request carries goods_sum=2 and spec 尺寸:14号.
     */
    @Test
    public void aPickedSpecIsAddedToTheCart() throws Exception {
        home("13600000202");
        goods(0);
        host.tap("shop_cart");
        pick(1, 1);
        host.tap("add_shop_cart");
        assertEquals(Arrays.asList(string(R.string.common_tip231)), host.toasts());
        pick(0, 0);
        host.tap("cart_add");
        host.tap("add_shop_cart");
        assertEquals(Arrays.asList(string(R.string.toast_13)), host.toasts());
        assertEquals("2", text("cart_num"));
        assertTrue(logged("UserShopCar/CarGoodsAdd ", "{user_id=202", "goods_sum=2, fineness=1, spec=尺寸:14号}"));
    }

    /**
     * Collecting switches action_like to icon_collection with toast_16, and reopening the goods
     * from the grid keeps that state. A second tap reverses it with toast_22.
     */
    @Test
    public void goodsAreCollectedAndUncollected() throws Exception {
        home("13600000203");
        goods(0);
        host.tap("collection_view");
        assertEquals(Arrays.asList(string(R.string.toast_16)), host.toasts());
        assertEquals(R.mipmap.icon_collection, icon("action_like"));
        host.back();
        host.item("recyclerview_grid", 0);
        assertEquals(R.mipmap.icon_collection, icon("action_like"));
        host.tap("collection_view");
        assertEquals(Arrays.asList(string(R.string.toast_22)), host.toasts());
        assertEquals(R.mipmap.icon_uncollection, icon("action_like"));
    }

    /**
     * In edit mode a delete with nothing chosen gives toast_12. Item taps then choose rows 0 and
     * 2, so only the middle ¥9800 is left and right_title reads 编辑 again.
     */
    @Test
    public void collectedGoodsAreManagedAndRemoved() throws Exception {
        home("13600000204");
        host.tap("tab_my");
        host.tap("my_collection_goods");
        assertTrue(host.current() instanceof CollectionGoodsActivity);
        assertEquals(Arrays.asList("¥5760", "¥9800", "¥2980"), column("recyclerview", "goods_price"));
        host.tap("right_title");
        host.tap("goods_delete");
        assertEquals(Arrays.asList(string(R.string.toast_12)), host.toasts());
        host.item("recyclerview", 0);
        host.item("recyclerview", 2);
        host.tap("goods_delete");
        assertEquals(Arrays.asList("¥9800"), column("recyclerview", "goods_price"));
        assertEquals("编辑", text("right_title"));
    }

    /**
     * ZB0001, then ZB0002, then ZB0001 again are opened. The footprint keeps one row per goods
     * with the most recent first, so ¥1580 comes before ¥5760.
     */
    @Test
    public void theFootprintListsOpenedGoodsLastFirst() throws Exception {
        home("13600000205");
        goods(0);
        host.back();
        host.item("recyclerview_grid", 2);
        host.back();
        host.item("recyclerview_grid", 0);
        host.back();
        host.back();
        host.tap("tab_my");
        assertEquals("足金999", text("tag_1"));
        assertEquals("足金9999", text("tag_2"));
        host.tap("my_footprint");
        assertEquals(Arrays.asList("¥1580", "¥5760"), column("recyclerView", "goods_price"));
        assertEquals(Arrays.asList("金王珠宝·深圳市", "周大金·广州市"), column("recyclerView", "goods_address"));
    }

    /**
     * The certificate opens a WebView whose URL ends with the certificate type and number. The
     * goods are shared twice and the shop once, and four backs return to Main. The share list then
     * reads the shop first and then the two goods shares, newest first.
     */
    @Test
    public void diamondDetailsShowThe4CAndTheCertificate() throws Exception {
        home("13600000206");
        diamond();
        assertTrue(host.current() instanceof DiamondDetailsActivity);
        assertEquals("编号：ZS101", text("goods_sn"));
        assertEquals("0.30克拉", text("goods_carat"));
        assertEquals("¥4200", text("goods_price"));
        assertEquals(Arrays.asList("E", "VVS1", "EX"), Arrays.asList(text("goods_color"), text("goods_cleanliness"), text("goods_cut")));
        assertEquals("证书：GIA", text("certificate_name"));
        assertEquals("金王珠宝·深圳市", text("goods_city"));
        host.tap("certificate_view");
        assertTrue(host.current() instanceof WebViewActivity);
        assertTrue(loadedUrl("webview").endsWith("m=Wap&c=Certificate&a=Index&type=GIA&no=2141234567"));
        host.back();
        for (String target : new String[]{"qq_view", "weixin_view"}) {
            host.tap("goods_share");
            host.tap(target);
        }
        host.tap("shop_home");
        host.tap("right_button");
        host.tap("action_share");
        host.tap("weixin_view");
        for (int i = 0; i < 4; i++) {
            host.back();
        }
        host.tap("tab_my");
        host.tap("my_share");
        String goods = string(R.string.my_share_tip3);
        assertEquals(Arrays.asList(string(R.string.my_share_tip1), goods, goods), column("recyclerView", "share_tip"));
    }

    /**
     * On a diamond, shop_cart adds it directly, with toast_13 and a count of 1.
     */
    @Test
    public void aDiamondIsAddedToTheCart() throws Exception {
        home("13600000206");
        diamond();
        host.tap("shop_cart");
        assertEquals(Arrays.asList(string(R.string.toast_13)), host.toasts());
        assertEquals("1", text("cart_num"));
    }

    /**
     * Reviewer names are checked in list order. The first review's inner recycler_view must have
     * two children.
     */
    @Test
    public void aShopsReviewsAreListedNewestFirst() throws Exception {
        home("13600000201");
        goods(0);
        host.tap("action_evaluate");
        assertTrue(host.current() instanceof ShopEvaluationActivity);
        assertEquals(Arrays.asList("金店老王", "匿名用户", "李小姐"), column("recyclerView", "shop_name"));
        assertEquals("款式一般，客服回复慢", column("recyclerView", "evaluate_content").get(1));
        RecyclerView pictures = (RecyclerView) ((RecyclerView) host.find("recyclerView")).getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(2, pictures.getChildCount());
    }

    /**
     * Each of the four targets gives toast_40. The last WeChat request comes from circle_view,
     * since the sina_view after it is not a WeChat share, so its scene must be the timeline;
     * element 3 of the Weibo share must be the same URL. One shop share and two shares of the
     * ¥9800 goods follow, and the two sina_view taps open WeiboShareActivity twice. Newest first,
     * the list then reads two goods, the shop, and the first four goods shares.
     */
    @Test
    public void sharedGoodsAreRecordedForEachTarget() throws Exception {
        home("13600000207");
        goods(0);
        String target = "http://www.jewelry-mall.example/index.php?m=Wap&c=Share&a=Goods&id=1";
        String[] targets = {"weixin_view", "qq_view", "circle_view", "sina_view"};
        for (int i = 0; i < targets.length; i++) {
            host.tap("goods_share");
            host.tap(targets[i]);
            assertEquals(Arrays.asList(string(R.string.toast_40)), host.toasts());
        }
        SendMessageToWX.Req moments = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals(target, ((WXWebpageObject) moments.message.mediaObject).webpageUrl);
        assertEquals(target, WeiboShareSDK.lastShare[3]);
        host.tap("shop_home");
        host.tap("right_button");
        host.tap("action_share");
        host.tap("weixin_view");
        host.toasts();
        tapText("¥9800");
        for (String other : new String[]{"qq_view", "sina_view"}) {
            host.tap("goods_share");
            host.tap(other);
            assertEquals(Arrays.asList(string(R.string.toast_40)), host.toasts());
        }
        assertEquals(2, Collections.frequency(host.opened, "WeiboShareActivity"));
        for (int i = 0; i < 4; i++) {
            host.back();
        }
        host.tap("tab_my");
        host.tap("my_share");
        String goods = string(R.string.my_share_tip3);
        assertEquals(Arrays.asList(goods, goods, string(R.string.my_share_tip1), goods, goods, goods, goods),
                column("recyclerView", "share_tip"));
    }

    /**
     * goods(3) opens a goods item of 京华珠宝. After a follow, reopening shows icon_like and a
     * follower count one higher. The n in 商品评价(n) must equal the number of rows in the review
     * list.
     */
    @Test
    public void theShopCardCountsItsFollowersAndReviews() throws Exception {
        home("13600000208");
        goods(3);
        assertEquals("京华珠宝", text("shop_name"));
        int followers = Integer.parseInt(text("goods_follow"));
        host.tap("shop_follow");
        host.back();
        host.item("recyclerview_grid", 3);
        assertEquals(R.mipmap.icon_like, icon("shop_like"));
        assertEquals(String.valueOf(followers + 1), text("goods_follow"));
        String reviews = text("shop_evaluate");
        host.tap("action_evaluate");
        assertEquals(reviews, "商品评价(" + column("recyclerView", "shop_name").size() + ")");
    }
}
