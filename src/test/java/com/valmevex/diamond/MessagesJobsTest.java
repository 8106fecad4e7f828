package com.valmevex.diamond;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;
import com.valmevex.diamond.activity.AtestActivity;
import com.valmevex.diamond.activity.ChatActivity;
import com.valmevex.diamond.activity.GoodsDetailsActivity;
import com.valmevex.diamond.activity.LogisticsActivity;
import com.valmevex.diamond.activity.MainActivity;
import com.valmevex.diamond.activity.NoticeActivity;
import com.valmevex.diamond.activity.OrderStatusDetailsActivity;
import com.valmevex.diamond.activity.PurchaseDetailsActivity;
import com.valmevex.diamond.activity.ShopHomeActivity;
import com.valmevex.diamond.activity.ShareScanActivity;
import com.valmevex.diamond.activity.ShopMapActicity;
import com.valmevex.diamond.activity.SpotShortageActivity;
import com.valmevex.diamond.activity.WebViewActivity;
import com.valmevex.diamond.host.BackendProcess;
import com.valmevex.diamond.zxing.common.QRCodeUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Notices, push, invite and scan, share history, chat, plain pages, the top-right menu and the debug menu. */
public class MessagesJobsTest extends AppTest {

    static final String APP_LINK = "http://www.jewelry-mall.example/index.php?m=Wap&c=Share&a=App&id=";

    static void qrInGallery(String name, String text) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name));
        // The PNG format ignores the quality argument.
        QRCodeUtil.createCode(RuntimeEnvironment.getApplication(), text, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    static boolean sweepRecorded(String content) throws Exception {
        for (String line : BackendProcess.log()) {
            // Only a sweep call that ended in "success 200" counts; a failed call with the same
            // content does not.
            if (line.startsWith("Share/Sweep ") && line.contains("content=" + content) && line.endsWith("success 200")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void noticesOpenWhatTheirKindNames() throws Exception {
        launchAndLogin("13800138000");
        host.tap("tab_my");
        host.tap("action_notice");
        assertTrue(host.current() instanceof NoticeActivity);
        assertShown("订单消息");
        assertShown("订单已发货");
        // category row, notice row (newest first), the screen it opens, the extra naming what
        Object[][] notices = {
                {0, 0, WebViewActivity.class, "url", "http://www.jewelry-mall.example/index.php?m=Wap&c=News&a=Info&id=1"},
                {1, 0, GoodsDetailsActivity.class, "goods_id", "1"},
                {1, 1, ShopHomeActivity.class, "shop_id", "1"},
                {2, 0, LogisticsActivity.class, "order_id", "5"},
                {2, 1, OrderStatusDetailsActivity.class, "order_id", "2"},
                {3, 0, PurchaseDetailsActivity.class, "sourcing_id", "2"}};
        for (Object[] notice : notices) {
            // Category row, then notice row; each screen must receive its id as a string extra.
            host.item("recyclerview", (Integer) notice[0]);
            host.item("recyclerview", (Integer) notice[1]);
            assertEquals(notice[2], host.current().getClass());
            assertEquals(notice[4], host.current().getIntent().getStringExtra((String) notice[3]));
            // Finishes the opened screen, then backs out of the category for the next pair.
            host.current().finish();
            host.settle();
            host.back();
        }
        // Category row 4 opens the shop map directly.
        host.item("recyclerview", 4);
        assertTrue(host.current() instanceof ShopMapActicity);
    }

    @Test
    public void mainRegistersTheUserForPush() throws Exception {
        // Clears alias and tags first, so the asserts see only what Main sets at login.
        JPushInterface.setAliasAndTags(RuntimeEnvironment.getApplication(), "", new HashSet<String>(), new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, java.util.Set<String> tags) {
            }
        });
        launchAndLogin("13800138000");
        assertTrue(host.current() instanceof MainActivity);
        // The alias is the user's id, 1.
        assertEquals("1", JPushInterface.getAlias());
        assertEquals(new HashSet<>(Arrays.asList("user", "all")), JPushInterface.getTags());
    }

    @Test
    public void inviteQrCodeCarriesTheUsersLinkAndIsShared() throws Exception {
        launchAndLogin("13800138000");
        host.tap("home_share");
        // The code holds the app link with the user's id.
        assertEquals(APP_LINK + "1", qrText("scan_logo"));
        host.tap("btn_share");
        host.toasts();
        host.tap("qq_view");
        assertEquals(Arrays.asList(string(R.string.toast_40)), host.toasts());
        assertEquals(APP_LINK + "1", Tencent.getLastShared().getString(QQShare.SHARE_TO_QQ_TARGET_URL));
        host.tap("right_title");
        assertEquals("ScanHelpActivity", host.current().getClass().getSimpleName());
    }

    @Test
    public void scannedQrCodeIsRecordedAndItsLinkOpened() throws Exception {
        qrInGallery("0invite.png", APP_LINK + "2");
        launchAndLogin("13800138000");
        host.tap("home_share");
        host.tap("right_button");
        // The picked code is the invite link with id 2; it opens in the web view, and the sweep is
        // recorded.
        host.item("list", 0);
        assertTrue(host.current() instanceof WebViewActivity);
        assertEquals(APP_LINK + "2", loadedUrl("webview"));
        assertTrue(sweepRecorded(APP_LINK + "2"));
    }

    @Test
    public void chatTabListsConversationsNewestFirstWithUnreadCounts() throws Exception {
        // Drops any session left by another test, so unread counts start at zero.
        EMClient.getInstance().logout(false);
        launchAndLogin("13800138000");
        host.message("shop_901", "现货到了");
        host.message("shop_901", "欢迎来看");
        // Gives shop_902's message a later timestamp than shop_901's, so the newest-first order is
        // fixed.
        Thread.sleep(5);
        host.message("shop_902", "新品上架");
        View dot = host.current().findViewById(R.id.iv_bottomChatRP);
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals(R.drawable.dot_red_icon, icon("iv_bottomChatRP"));
        host.tap("tab_chat");
        ListView list = (ListView) host.find("conversation_list");
        // Unread counts are 1 and 2.
        assertEquals("shop_902 新品上架 1", row(list, 0));
        assertEquals("shop_901 欢迎来看 2", row(list, 1));
        host.item("conversation_list", 1);
        assertTrue(host.current() instanceof ChatActivity);
        assertShown("shop_901: 现货到了");
        host.back();
        assertEquals("shop_901 欢迎来看 0", row(list, 1));
        // The red dot stays while shop_902 is still unread and goes only after that chat is opened
        // too.
        assertEquals(View.VISIBLE, dot.getVisibility());
        host.item("conversation_list", 0);
        host.back();
        assertEquals(View.GONE, dot.getVisibility());
    }

    /** a conversation row: name, last message, unread count */
    static String row(ListView list, int n) {
        // getView with no convertView builds a fresh row from the adapter's current data, so the
        // result does not depend on which rows are laid out or refreshed.
        View row = list.getAdapter().getView(n, null, list);
        return ((TextView) row.findViewById(R.id.conversation_name)).getText() + " "
                + ((TextView) row.findViewById(R.id.conversation_message)).getText() + " "
                + ((TextView) row.findViewById(R.id.unread_count)).getText();
    }

    /** the message centre, from the My tab */
    void notices(String phone) throws Exception {
        launchLoggedIn(phone);
        host.tap("tab_my");
        host.tap("action_notice");
    }

    @Test
    public void myShareHistoryRowOpensItsPage() throws Exception {
        launchAndLogin("13800138000");
        host.tap("tab_my");
        host.tap("my_share");
        RecyclerView list = (RecyclerView) host.find("recyclerView");
        // The list is newest first, so the last row is the oldest share; at least two rows must
        // exist.
        int last = list.getAdapter().getItemCount() - 1;
        assertTrue(last >= 1);
        host.item("recyclerView", last);
        assertEquals("http://www.jewelry-mall.example/index.php?m=Wap&c=Share&a=Goods&id=1", loadedUrl("webview"));
    }

    @Test
    public void chatWithTheSellerFromTheShop() throws Exception {
        notices("13800138000");
        // Category 1, row 1 is the shop notice, which opens ShopHomeActivity.
        host.item("recyclerview", 1);
        host.item("recyclerview", 1);
        host.tap("contact_seller");
        assertTrue(host.current() instanceof ChatActivity);
        assertEquals("shop_901", text("top_title"));
        host.type("chat_input", "足金手镯有现货吗");
        host.tap("chat_send");
        assertShown("me: 足金手镯有现货吗");
        // The input is cleared after sending.
        assertEquals("", text("chat_input"));
        assertEquals("足金手镯有现货吗", EMClient.getInstance().chatManager().getConversation("shop_901", false)
                .getLastMessage().getText());
    }

    @Test
    public void plainPagesShowWhatTheirCodeFillsIn() throws Exception {
        notices("13800138000");
        // Category 2, row 1 opens OrderStatusDetailsActivity.
        host.item("recyclerview", 2);
        host.item("recyclerview", 1);
        host.tap("action_button");
        assertTrue(host.current() instanceof SpotShortageActivity);
        assertEquals(string(R.string.common_tip277), text("top_title"));
        host.tap("right_button");
        host.tap("action_home");
        host.tap("home_platform");
        assertEquals(string(R.string.platform_tip), text("top_title"));
    }

    @Test
    public void topRightMenuSharesOpensNoticesAndGoesHome() throws Exception {
        notices("13800138000");
        Activity notices = host.current();
        host.item("recyclerview", 1);
        host.item("recyclerview", 0);
        Activity goods = host.current();
        assertTrue(goods instanceof GoodsDetailsActivity);
        host.tap("right_button");
        host.tap("action_share");
        assertTrue(host.find("weixin_view").isShown());
        host.back();
        host.tap("right_button");
        host.tap("action_notice");
        // Notice from the menu finishes both the goods screen and the earlier notice screen before
        // opening a new one.
        assertTrue(goods.isDestroyed() && notices.isDestroyed());
        assertTrue(host.current() instanceof NoticeActivity);
        host.tap("right_button");
        // On the notice screen the menu hides its share entry.
        assertEquals(View.GONE, host.find("action_notice").getRootView().findViewById(R.id.action_share).getVisibility());
        host.tap("action_home");
        assertTrue(host.current() instanceof MainActivity);
        assertTrue(((Checkable) host.find("tab_home")).isChecked());
        assertTrue(host.find("home_share").isShown());
    }

    @Test
    public void noticesAreEveryonesAndTheUsersOwn() throws Exception {
        notices("13600000701");
        assertShown("一号钻平台升级公告");
        assertShown("订单与物流");
        // Category 2 is empty for this user.
        host.item("recyclerview", 2);
        assertTrue(host.find("empty_view").isShown());
    }

    @Test
    public void scanShowsWhatIsNotALinkAndTellsWhenNoCodeIsFound() throws Exception {
        pictureInGallery("1blank.jpg");
        qrInGallery("2text.png", "JW-8888");
        launchAndLogin("13800138000");
        host.tap("home_share");
        host.tap("right_button");
        host.item("list", 0);
        // 1blank.jpg holds no code, so only scan_tip is toasted.
        assertTrue(host.toasts().contains(string(R.string.scan_tip)));
        assertTrue(host.current() instanceof ShareScanActivity);
        host.tap("right_button");
        host.item("list", 1);
        // Text that is not a link is toasted, not opened; its sweep is still recorded.
        assertTrue(host.toasts().contains("JW-8888"));
        assertTrue(host.current() instanceof ShareScanActivity);
        assertTrue(sweepRecorded("JW-8888"));
    }

    @Test
    public void debugMenuRowsOpenTheirScreens() {
        // One name per listview row, with the Activity suffix dropped. "-" marks a row that opens
        // nothing, and repeated names are rows that open the same screen.
        String[] screens = ("Main Login ShareScan Certificate MySetting MySetting FollowShop Notice InstantGold"
                + " RefundDetails Refund Notice FeedBack PlatformInto RefundStatus RefundDetails OrderRefund AddressEdit"
                + " CollectionGoods UserInfo GoodsList Capture NoticeList GlobalDiamond DiamondSpot DiamondDetails"
                + " DiamondShop SearchHistory GoodsDetails TradeRecord ShopIntroduce PayManager ReceiveCode ModifyPwd"
                + " CommonSuccess TradeDetails AddressList PurchaseOrder SourcingOrder - StockOrder AboutUs BankCard"
                + " BankAdd Evaluate Cash ScanHelp Authenticate ShopCart FootPrint ProduceOrder ShopHome Order"
                + " OrderStatusDetails CreatProduceOrder Logistics GoodsList").split(" ");
        String name = RuntimeEnvironment.getApplication().getPackageName();
        Activity menu = host.start(new Intent().setClassName(name, name + ".activity.AtestActivity"));
        // The menu must have exactly these rows.
        assertEquals(screens.length, ((ListView) host.find("listview")).getCount());
        for (int i = 0; i < screens.length; i++) {
            // Cleared for each row, so opened.get(0) is the first screen that row opened.
            host.opened.clear();
            host.item("listview", i);
            assertEquals("row " + i, screens[i], host.opened.isEmpty() ? "-" : host.opened.get(0).replace("Activity", ""));
            // Finishes everything above the menu, so the next row is tapped on the menu itself.
            while (host.current() != menu) {
                host.current().finish();
                host.settle();
            }
        }
    }
}
