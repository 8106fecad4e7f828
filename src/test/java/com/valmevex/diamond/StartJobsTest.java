/*
 * Robolectric tests for the start of the app: launch routing, SMS code requests, login refusal and
 * routing by authentication state, the agreement page, the company authentication form, the back
 * key on main, the authentication status pages and logout. The tests act through the inherited
 * host and read stored values through prefs(). BackendProcess.smsCode reads the code the backend
 * issued for a phone, so login can be completed with the real code or a wrong one.
 */
package com.valmevex.diamond;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import com.valmevex.diamond.activity.AuthenticateActivity;
import com.valmevex.diamond.activity.AuthenticateSuccessActivity;
import com.valmevex.diamond.activity.LoginActivity;
import com.valmevex.diamond.activity.MainActivity;
import com.valmevex.diamond.activity.WebViewActivity;
import com.valmevex.diamond.host.BackendProcess;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, SMS code, log in and route, agreement, authentication, log out. */
public class StartJobsTest extends AppTest {

    /** a fresh start on the same device with nobody logged in */
    void forgetLogin() throws Exception {
        // An empty user_id counts as logged out, the same value logout leaves behind. startHost
        // then starts over with it.
        prefs().putStringValue("user_id", "");
        startHost();
    }

    @Test
    public void launchShowsSplashThenLoginOrMain() throws Exception {
        launch();
        // host.opened lists the activities started, by simple name and in order.
        assertEquals(Arrays.asList("SplashActivity", "LoginActivity"), host.opened);
        assertEquals(string(R.string.common_tip80), text("top_title"));
        host.back();
        launchAndLogin("13800138000");
        // Clearing the list makes the second launch's assertion see only its own activities.
        host.opened.clear();
        launch();
        assertEquals(Arrays.asList("SplashActivity", "MainActivity"), host.opened);
    }

    @Test
    public void smsCodeIsSentToAValidPhoneOnly() throws Exception {
        launch();
        // A five-digit number is refused with toast_1. A valid one gets toast_3 and a 60 s
        // countdown.
        requestCode("12345");
        assertEquals(Arrays.asList(string(R.string.toast_1)), host.toasts());
        requestCode("13700000002");
        assertEquals(Arrays.asList(string(R.string.toast_3)), host.toasts());
        assertEquals("60s", text("btn_code"));
        assertTrue(BackendProcess.smsCode("13700000002").matches("\\d{4}"));
    }

    @Test
    public void loginRoutesByAuthState() throws Exception {
        launchAndLogin("13700000003");
        assertTrue(host.toasts().contains(string(R.string.toast_6)));
        assertTrue(host.current() instanceof AuthenticateActivity);
        forgetLogin();
        launchAndLogin("13800138000");
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void loginRefusesAShortWrongOrExpiredCode() throws Exception {
        launch();
        requestCode("13700000004");
        String first = BackendProcess.smsCode("13700000004");
        host.tap("action_agree");
        host.type("code", "123");
        host.tap("btn_login");
        assertTrue(host.toasts().contains(string(R.string.toast_2)));
        // Picks a code sure to differ from the issued one: 1111 if the issued code is 0000,
        // otherwise 0000.
        host.type("code", first.equals("0000") ? "1111" : "0000");
        host.tap("btn_login");
        assertEquals(Arrays.asList(string(R.string.toast_5)), host.toasts());
        // Idling past the 60 s countdown allows a new request for the same phone.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        requestCode("13700000004");
        host.toasts();
        String second = BackendProcess.smsCode("13700000004");
        // A new code may repeat the old one. Only when they differ is the old code checked as
        // refused.
        if (!second.equals(first)) {
            host.type("code", first);
            host.tap("btn_login");
            assertEquals(Arrays.asList(string(R.string.toast_5)), host.toasts());
        }
        host.type("code", second);
        host.tap("btn_login");
        assertEquals(Arrays.asList(string(R.string.toast_6)), host.toasts());
    }

    @Test
    public void agreementOpensInAWebView() {
        launch();
        host.tap("about_agreement");
        assertTrue(host.current() instanceof WebViewActivity);
        assertTrue(loadedUrl("webview").contains("m=Wap&c=Article&a=Agreement"));
        assertEquals(View.GONE, host.current().findViewById(R.id.right_button).getVisibility());
    }

    @Test
    public void companyAuthenticationIsSubmitted() throws Exception {
        pictureInGallery("auth.jpg");
        launchAndLogin("13700000005");
        assertTrue(host.current() instanceof AuthenticateActivity);
        host.type("corporation_name", "张三");
        host.type("corporation_card", "110101199001011234");
        host.type("shop_name", "张三珠宝");
        host.type("shop_cell", "01088886666");
        // Before each of the four card and licence pictures, done is still disabled. Each picture
        // is chosen as the first row of the gallery list.
        for (String icon : new String[]{"icon_front_card", "icon_back_card", "icon_license", "icon_company"}) {
            assertFalse(host.find("action_done").isEnabled());
            host.tap(icon);
            host.item("list", 0);
        }
        // Done also needs the address and a shop picture.
        assertFalse(host.find("action_done").isEnabled());
        host.type("shop_address", "北京市东城区1号");
        host.tap("icon_shop_1");
        host.item("list", 0);
        host.tap("action_done");
        assertTrue(host.toasts().contains(string(R.string.toast_31)));
        // Submitting stores is_auth as "1" and moves on to main.
        assertEquals("1", prefs().getStringValue("is_auth"));
        assertTrue(host.current() instanceof MainActivity);
    }

    /** The card's back picked while its front still uploads: each picture lands in its own slot. */
    @Test
    public void cardPicturesUploadingTogetherKeepTheirSlots() throws Exception {
        pictureInGallery("card.jpg");
        launchAndLogin("13700000006");
        // the screen takes the second tap, while the first upload's answer waits to reach it
        synchronized (Looper.getMainLooper().getQueue()) {
            pickWhileUploading("icon_front_card");
            shadowOf(Looper.getMainLooper()).idle();
            pickWhileUploading("icon_back_card");
        }
        // Once the lock is released, settle lets both upload answers arrive.
        host.settle();
        host.type("corporation_name", "李四");
        host.type("corporation_card", "110101199002021234");
        host.type("shop_name", "李四珠宝");
        host.type("shop_cell", "01088887777");
        host.type("shop_address", "北京市东城区2号");
        for (String icon : new String[]{"icon_license", "icon_company", "icon_shop_1"}) {
            host.tap(icon);
            host.item("list", 0);
        }
        // Done becomes enabled only if both card slots were filled, each by its own picture.
        assertTrue(host.find("action_done").isEnabled());
    }

    /** Taps the slot and hands the gallery's picture back at once, without waiting for its upload to end. */
    void pickWhileUploading(String icon) {
        Activity auth = host.current();
        host.find(icon).performClick();
        // Takes the gallery start off both the application's list and the activity's for-result
        // list, so neither stays pending for later checks.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(auth).getNextStartedActivityForResult();
        ImageItem picture = new ImageItem();
        picture.path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "card.jpg").getPath();
        ArrayList<ImageItem> pictures = new ArrayList<>();
        pictures.add(picture);
        // Delivers the picker's result straight to the authentication screen, in the result code
        // and extra the image picker defines.
        shadowOf(auth).callOnActivityResult(100, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, pictures));
    }

    /** Main takes the back key (press again to leave) and leaves the others, such as volume, to the system. */
    @Test
    public void mainLeavesOtherKeysToTheSystem() throws Exception {
        launchAndLogin("13800138000");
        host.toasts();
        // False means main did not consume the key, so the system keeps volume. True for back,
        // which also shows common_tip202.
        assertFalse(host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(host.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(Arrays.asList(string(R.string.common_tip202)), host.toasts());
    }

    @Test
    public void approvedAuthenticationIsShown() throws Exception {
        launchAndLogin("13800138000");
        host.tap("tab_my");
        host.tap("auth_status");
        assertTrue(host.current() instanceof AuthenticateSuccessActivity);
        assertEquals("深圳金王珠宝有限公司", text("shop_name"));
        assertEquals("王金", text("corporation_name"));
    }

    @Test
    public void rejectedAuthenticationLeadsToRedoIt() throws Exception {
        launchAndLogin("13900139000");
        // A rejected account lands on the status page, where btn_action leads back to the form.
        assertEquals(string(R.string.common_tip215), text("status_info"));
        host.tap("btn_action");
        assertTrue(host.current() instanceof AuthenticateActivity);
    }

    @Test
    public void logoutClearsTheUserAndShowsLogin() throws Exception {
        launchAndLogin("13800138000");
        host.tap("tab_my");
        // The refund badge is shown while logged in.
        assertTrue(host.find("refund_num").isShown());
        host.tap("my_setting");
        host.tap("action_loginout");
        assertTrue(host.current() instanceof LoginActivity);
        // Logout empties user_id, user_token and is_auth.
        assertEquals("", prefs().getStringValue("user_id"));
        assertEquals("", prefs().getStringValue("user_token"));
        assertEquals("", prefs().getStringValue("is_auth"));
        host.back();
        // Back from login shows the refund badge hidden.
        assertEquals(View.GONE, host.current().findViewById(R.id.refund_num).getVisibility());
    }
}
