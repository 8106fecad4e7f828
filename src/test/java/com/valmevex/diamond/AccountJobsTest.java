/*
 * Drives the signed-in user's account screens end to end through the host helper and checks what
 * they show against the backend process. Each test starts the app, usually through openMy, then
 * taps and types by view id name and reads text, icons, toasts and loaded URLs. Expected values
 * are either literals or the backend's own JSON answers fetched with backend(...). Server-side
 * effects are checked in BackendProcess.log() via lastCall. lastCall filters by the user_id stored
 * in prefs, so a test must be logged in before calling it.
 */
package com.valmevex.diamond;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valmevex.diamond.activity.AtestActivity;
import com.valmevex.diamond.host.BackendProcess;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

/** The "My" tab, profile, addresses, Ping An account and pay password, records, feedback, settings. */
public class AccountJobsTest extends AppTest {

    /**
     * Pairs of a My-tab view id name and the simple class name of the activity that tapping it
     * should bring to the front.
     */
    static final String[][] ROWS = {{"my_order", "OrderActivity"}, {"my_collection_goods", "CollectionGoodsActivity"},
            {"my_attention_shop", "FollowShopActivity"}, {"my_shop_cart", "ShopCartActivity"},
            {"my_footprint", "FootPrintActivity"}, {"my_bill", "PurchaseOrderActivity"},
            {"my_trade_record", "AccountHistoryActivity"}, {"my_bank", "BankCardActivity"},
            {"my_pay_manager", "PayManagerActivity"}, {"my_share", "MyShareActivity"}, {"my_evaluate", "EvaluateActivity"},
            {"my_feedback", "FeedBackActivity"}, {"my_setting", "MySettingActivity"}, {"fl_avator", "UserInfoActivity"},
            {"auth_status", "AuthenticateSuccessActivity"}, {"tag_1", "GoodsDetailsActivity"}, {"action_notice", "NoticeActivity"}};

    /** Main's "My" tab, as the user finds it when starting the app logged in */
    void openMy(String phone) throws Exception {
        launchLoggedIn(phone);
        host.tap("tab_my");
        // The result is discarded; later assertions compare host.toasts() with the toasts of a
        // single step.
        host.toasts();
    }


    /** the backend's log line of this user's last call to that endpoint */
    String lastCall(String endpoint) throws Exception {
        String found = null;
        for (String line : BackendProcess.log()) {
            // Keeps the last match, so the newest call wins. The trailing comma stops user_id=7
            // from matching a line with user_id=71. Returns null when nothing matches.
            if (line.startsWith(endpoint + " ") && line.contains("user_id=" + prefs().getStringValue("user_id") + ",")) {
                found = line;
            }
        }
        return found;
    }

    View byId(String idName) {
        // Looks the id up by name at runtime, which lets the badge table below hold id names as
        // strings.
        return host.current().findViewById(RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** the address row showing that text */
    View addressRow(String text) {
        ViewGroup list = (ViewGroup) host.find("recyclerview");
        // Checks only rows the RecyclerView currently holds as children and matches the text as a
        // substring. Null means no such row, which tests use to assert removal.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView address = (TextView) list.getChildAt(i).findViewById(R.id.user_address);
            if (address != null && address.getText().toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    void tapIn(View row, int id) {
        row.findViewById(id).performClick();
        // settle runs after the click so the screen has reacted before the test's next step.
        host.settle();
    }

    /** From My: binds a Ping An account through BankCard, BankAdd and CommonSuccess, back on BankCard. */
    void bindAccount(String acct) {
        host.tap("my_bank");
        host.tap("bind_view");
        host.type("account_no", acct);
        host.type("account_name", "张三");
        // With number and name typed but no identity number yet, submit must still be disabled.
        assertFalse(host.find("action_submit").isEnabled());
        host.type("account_identity", "110101199001011234");
        host.type("account_pwd", "123456");
        host.tap("action_submit");
        assertEquals(string(R.string.common_tip321), text("status_text"));
        host.tap("btn_finish");
    }

    @Test
    public void myOverviewShowsTheAccountAndOpensItsRows() throws Exception {
        // Main with nobody logged in: only the debug menu opens it
        open(AtestActivity.class);
        host.item("listview", 0);
        host.tap("tab_my");
        assertEquals("未登录", text("user_name"));
        // A logged-out tap on a row that needs login must land on LoginActivity.
        host.tap("my_bank");
        assertEquals("LoginActivity", host.current().getClass().getSimpleName());
        requestCode("13800138000");
        // The SMS code is read from the backend rather than typed as a literal.
        host.type("code", BackendProcess.smsCode("13800138000"));
        host.tap("action_agree");
        host.tap("btn_login");
        assertEquals("金店老王", text("user_name"));
        assertEquals("12800.00", text("cash_num"));
        assertEquals("3", text("red_num"));
        assertEquals(R.mipmap.auth_success, icon("auth_status"));
        JsonObject all = backend("User", "UserInfoAll", "");
        String[][] badges = {{"wait_pay_num", "order_wait_pay"}, {"wait_produce_num", "order_producing"},
                {"wait_receive_num", "order_wait_take"}, {"wait_evaluate_num", "order_wait_evaluate"},
                {"refund_num", "order_refund"}};
        // Each pair is a badge view id and its count key in UserInfoAll. A count of "0" must hide
        // the badge, and any other count must show it with that text; for example, order_wait_pay
        // "2" shows wait_pay_num as "2".
        for (String[] badge : badges) {
            String n = all.get(badge[1]).getAsString();
            assertEquals(badge[0], !n.equals("0"), byId(badge[0]).getVisibility() == View.VISIBLE);
            assertTrue(badge[0], n.equals("0") || n.equals(text(badge[0])));
        }
        assertEquals(all.get("collection_count").getAsString(), text("collection_num"));
        assertEquals(all.get("follow_count").getAsString(), text("follow_num"));
        assertEquals(all.get("shop_cart_count").getAsString(), text("cart_num"));
        JsonObject seen = backend("UserCollection", "GoodsHistoryList", "").getAsJsonArray("list").get(0).getAsJsonObject();
        // tag_1 must show the name of the first price entry of the first footprint item.
        assertEquals(seen.getAsJsonArray("price").get(0).getAsJsonObject().get("name").getAsString(), text("tag_1"));
        // Each row must open its activity; back returns to My before the next tap.
        for (String[] row : ROWS) {
            host.tap(row[0]);
            assertEquals(row[1], host.current().getClass().getSimpleName());
            host.back();
        }
    }

    @Test
    public void profileAvatarNickAndSexAreEditedButNotABlankNick() throws Exception {
        pictureInGallery("avatar.jpg");
        openMy("13600000601");
        host.tap("fl_avator");
        host.tap("update_avator");
        host.item("list", 0);
        // The avatar upload is checked on the server: the stored head picture URL must contain
        // /upload/.
        assertTrue(backend("User", "UserInfo", "").get("head_pic_url").getAsString().contains("/upload/"));
        host.tap("update_nick");
        host.type("nick_edit", "小周");
        host.tap("action_save");
        assertEquals("小周", text("user_nick"));
        host.tap("update_nick");
        // A one-space nick must produce toast_32 and leave the nick unchanged both on screen and
        // in the backend.
        host.type("nick_edit", " ");
        host.tap("action_save");
        assertEquals(Arrays.asList(string(R.string.toast_32)), host.toasts());
        assertEquals("小周", text("user_nick"));
        assertEquals("小周", backend("User", "UserInfo", "").get("nick").getAsString());
        host.tap("update_sex");
        host.tap("sex_female");
        assertEquals("女", text("user_sex"));
        host.back();
        assertEquals("小周", text("user_name"));
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        openMy("13600000603");
        host.tap("my_setting");
        host.tap("address_view");
        host.tap("action_add");
        host.type("user_name", "周一");
        host.type("user_phone", "13600000603");
        host.type("address_details", "罗湖区一号");
        host.type("user_zcode", "518000");
        host.tap("action_save");
        // Saving before a district is picked must be refused with the incomplete-address toast.
        assertEquals(Arrays.asList("请完善地址信息"), host.toasts());
        host.tap("choose_disrict");
        // Confirming the picker without changes is expected to select 广东省深圳市.
        host.tap("btn_ok");
        assertEquals("广东省深圳市", text("province_city"));
        host.tap("action_save");
        assertEquals(Arrays.asList("新增地址成功"), host.toasts());
        tapIn(addressRow("罗湖区一号"), R.id.address_edit);
        host.type("user_name", "");
        host.tap("action_save");
        assertEquals(Arrays.asList("请完善地址信息"), host.toasts());
        host.type("user_name", "周一");
        host.type("address_details", "罗湖区二号");
        host.tap("action_save");
        assertEquals(Arrays.asList("编辑地址成功"), host.toasts());
        // After the edit the old detail text must be gone from the list, so editing replaced the
        // row.
        assertNull(addressRow("罗湖区一号"));
        host.tap("action_add");
        host.type("user_name", "周二");
        host.type("user_phone", "13600000613");
        host.type("address_details", "福田区三号");
        host.type("user_zcode", "518001");
        host.tap("choose_disrict");
        host.tap("btn_ok");
        host.tap("action_save");
        tapIn(addressRow("福田区三号"), R.id.address_default);
        // Only one address may be default: checking 福田区三号 must uncheck 罗湖区二号.
        assertTrue(((CheckBox) addressRow("福田区三号").findViewById(R.id.address_default)).isChecked());
        assertFalse(((CheckBox) addressRow("罗湖区二号").findViewById(R.id.address_default)).isChecked());
        tapIn(addressRow("罗湖区二号"), R.id.address_del);
        assertNull(addressRow("罗湖区二号"));
    }

    @Test
    public void pingAnAccountIsShownOrBound() throws Exception {
        openMy("13800138000");
        host.tap("my_bank");
        assertEquals("王金", text("account_name"));
        assertEquals("6222020200112233", text("card_no"));
        assertEquals("12800.00", text("balance_money"));
        assertEquals("2000.00", text("freeze_money"));
        // account_money is balance plus frozen: 12800.00 + 2000.00 = 14800.00.
        assertEquals("14800.00", text("account_money"));
        openMy("13600000604");
        bindAccount("6222000000000604");
        assertEquals("BankCardActivity", host.current().getClass().getSimpleName());
        assertEquals("张三", text("account_name"));
        assertEquals("6222000000000604", text("card_no"));
        // The view named account_no shows the identity number typed during binding, and card_no
        // shows the bound account.
        assertEquals("110101199001011234", text("account_no"));
        // A freshly bound account starts with a 0.00 balance.
        assertEquals("0.00", text("balance_money"));
    }

    @Test
    public void payPasswordIsSetWithTheSmsCode() throws Exception {
        openMy("13600000605");
        bindAccount("6222000000000605");
        host.back();
        host.tap("my_pay_manager");
        host.tap("action_forget");
        // next_step is disabled before any code is requested or typed.
        assertFalse(host.find("next_step").isEnabled());
        host.tap("btn_code");
        assertEquals(Arrays.asList(string(R.string.toast_3)), host.toasts());
        host.type("code", BackendProcess.smsCode("13600000605"));
        host.tap("next_step");
        host.type("pwd_first", "654321");
        host.type("pwd_again", "654321");
        host.tap("action_submit");
        assertEquals("CommonSuccessActivity", host.current().getClass().getSimpleName());
        assertEquals(string(R.string.modify_pwd_tip), text("top_title"));
        // showSuccess passes modify_pwd_tip as the title, and status success is shown as
        // common_tip321.
        assertEquals(string(R.string.common_tip321), text("status_text"));
    }

    @Test
    public void payPasswordNeedsTheRightCodeTwiceTheSamePasswordAndABoundAccount() throws Exception {
        openMy("13600000606");
        host.tap("my_pay_manager");
        host.tap("action_modify");
        host.tap("btn_code");
        String code = BackendProcess.smsCode("13600000606");
        // Picks a wrong code that always differs from the real one: "1111" when the real one is
        // "0000", otherwise "0000".
        host.type("code", code.equals("0000") ? "1111" : "0000");
        host.tap("next_step");
        host.type("pwd_first", "654321");
        host.type("pwd_again", "654320");
        host.tap("action_submit");
        // Different passwords are refused by ModifyPwdActivity with modify_pwd_tip2.
        assertTrue(host.toasts().contains(string(R.string.modify_pwd_tip2)));
        host.type("pwd_again", "654321");
        host.tap("action_submit");
        // Matching passwords with the wrong code reach the server, which logs failure 4003; the
        // screen shows only the generic toast_32.
        assertEquals(Arrays.asList(string(R.string.toast_32)), host.toasts());
        assertTrue(lastCall("PinganUser/ChangePwdByPhone").endsWith("failed 4003"));
        // Back returns to the code step, where the real code is entered.
        host.back();
        host.type("code", code);
        host.tap("next_step");
        host.type("pwd_first", "654321");
        host.type("pwd_again", "654321");
        host.tap("action_submit");
        assertEquals(Arrays.asList(string(R.string.toast_32)), host.toasts());
        // With the right code, this user, who bound no account in this test, gets a different
        // failure, 7004. The form stays open because onError does not finish.
        assertTrue(lastCall("PinganUser/ChangePwdByPhone").endsWith("failed 7004"));
        assertEquals("ModifyPwdActivity", host.current().getClass().getSimpleName());
    }

    @Test
    public void paymentRecordsAreListed() throws Exception {
        openMy("13800138000");
        host.tap("my_trade_record");
        JsonObject newest = backend("Order", "OrderPayList", "").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("订单:" + newest.get("order_sn").getAsString(), text("trade_no"));
        // The sign depends on pay_type: below 3 gives "-", otherwise "+". For example, pay_type 1
        // with prepay 500.00 must show "-500.00".
        assertEquals((newest.get("pay_type").getAsInt() < 3 ? "-" : "+") + newest.get("prepay_money").getAsString(),
                text("trade_price"));
        assertTrue(text("trade_day").length() > 0 && text("trade_time").length() > 0);
    }

    @Test
    public void cashWithdrawalFromTheDebugMenuIsNotShownDone() {
        open(AtestActivity.class);
        // Debug-menu entry 45 is expected to open the withdrawal screen.
        host.item("listview", 45);
        host.type("cash_num", "100");
        host.tap("submit_cash");
        assertEquals(string(R.string.modify_pwd_tip1), text("top_title"));
        host.type("pwd_first", "123456");
        // In cash mode a six-digit password goes straight to CommonSuccessActivity with title
        // common_tip76 and no status extra, shown as common_tip322.
        host.tap("action_submit");
        assertEquals("CommonSuccessActivity", host.current().getClass().getSimpleName());
        assertEquals(string(R.string.common_tip76), text("top_title"));
        assertEquals(string(R.string.common_tip322), text("status_text"));
    }

    @Test
    public void feedbackIsSentWithUpToFourPictures() throws Exception {
        pictureInGallery("feedback.jpg");
        openMy("13600000607");
        host.tap("my_feedback");
        host.tap("type_2");
        // Four rounds of opening a picture slot and choosing the first gallery picture fill all
        // four slots.
        for (int i = 0; i < 4; i++) {
            host.item("recylerView", i);
            host.item("list", 0);
        }
        // Once four pictures are in, the add slot labelled "+" must be gone.
        assertFalse(host.screen().contains("\"+\""));
        assertFalse(host.find("action_submit").isEnabled());
        host.type("fb_content", "希望增加按克重筛选");
        host.tap("action_submit");
        assertEquals(Arrays.asList(string(R.string.toast_27)), host.toasts());
        assertEquals("MainActivity", host.current().getClass().getSimpleName());
        String sent = lastCall("User/AddFeedback");
        // The regex requires exactly four comma-separated upload/<digits>.jpg paths after img=,
        // followed by a comma or closing brace.
        assertTrue(sent, sent.contains("type=2") && sent.matches(".*img=upload/\\d+\\.jpg(,upload/\\d+\\.jpg){3}[,}].*"));
    }

    @Test
    public void settingsClearTheCacheAndAboutShowsTheConfigLinks() throws Exception {
        openMy("13800138000");
        host.tap("my_setting");
        assertEquals(string(R.string.common_tip316), text("auth_desc"));
        // Seeds a cached value so the test can see that clearing the cache empties it.
        prefs().putStringValue("gold_cat", "[1]");
        host.tap("cache_view");
        assertEquals(Arrays.asList("清除成功"), host.toasts());
        assertEquals("", prefs().getStringValue("gold_cat"));
        host.tap("about_view");
        assertEquals("版本号1.0.0", text("version_code"));
        host.tap("about_intro");
        assertTrue(loadedUrl("webview").endsWith("c=Article&a=Introduce"));
        host.back();
        host.tap("about_statement");
        assertTrue(loadedUrl("webview").endsWith("c=Article&a=Statement"));
        host.back();
        host.tap("about_weixin");
        // The QR image must decode to the configured article page address.
        assertEquals("http://www.jewelry-mall.example/index.php?m=Wap&c=Article&a=Wechat", qrText("weixin_qcode"));
    }

    @Test
    public void userGuideOpensTheConfiguredPage() throws Exception {
        launchAndLogin("13800138000");
        host.tap("tab_my");
        host.tap("my_guide");
        assertEquals(string(R.string.common_tip187), text("top_title"));
        // The guide opens a web view with the configured user-guide article.
        assertTrue(loadedUrl("webview").endsWith("c=Article&a=UserGuide"));
    }
}
