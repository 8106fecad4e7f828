package com.valmevex.diamond;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.valmevex.diamond.activity.LoginActivity;
import com.valmevex.diamond.host.BackendProcess;
import com.valmevex.diamond.host.Host;
import com.valmevex.diamond.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the app under the host, against the backend stand-in (started once for the run). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Host host;
    int logSeen;

    @Before
    public void startHost() throws Exception {
        host = new Host();
        // The backend's log is shared by every test in the run, so its size is noted here and
        // callsWentByHttps checks only the lines this test added.
        logSeen = BackendProcess.log().size();
    }

    /** The user's token and data never travel in clear: each call the test made to the backend went by https. */
    @After
    public void callsWentByHttps() throws Exception {
        List<String> log = BackendProcess.log();
        for (String line : log.subList(logSeen, log.size())) {
            assertFalse(line, line.matches("\\S+/\\S+ http://.*"));
        }
    }

    /** Closes the screens left open, so that none of them still answers the app's events in the next test. */
    @After
    public void closeScreens() {
        // The cap of 50 stops the loop if a screen keeps opening another as it finishes. settle()
        // after each finish lets the finish complete, so that current() moves to the screen
        // beneath.
        for (int i = 0; i < 50 && host.current() != null; i++) {
            host.current().finish();
            host.settle();
        }
    }

    protected Activity open(Class<? extends Activity> type) {
        return host.start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the app as Android does: its launcher activity. */
    protected void launch() {
        // getLaunchIntentForPackage takes the launcher activity from the manifest, so this start
        // follows the same path as a tap on the app's icon.
        host.start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** From the launcher: Splash, then Login with the code the backend sent, then where the user's state leads. */
    protected void launchAndLogin(String phone) throws IOException {
        launch();
        enterCode(phone);
    }

    /** Logs in through LoginActivity as a user does, with the code the backend's SMS stand-in printed. */
    protected void login(String phone) throws IOException {
        open(LoginActivity.class);
        enterCode(phone);
    }

    /** A user who logged in before starts the app: Splash, then Main (whatever the company's auth state). */
    protected void launchLoggedIn(String phone) throws IOException {
        // Logging in first stores the token, so the Splash screen that launch() opens finds a
        // logged-in user.
        login(phone);
        launch();
    }

    void enterCode(String phone) throws IOException {
        // The code must be requested before smsCode() reads it, or the backend has no code for
        // this phone yet.
        requestCode(phone);
        host.type("code", BackendProcess.smsCode(phone));
        host.tap("action_agree");
        host.tap("btn_login");
    }

    protected void requestCode(String phone) {
        host.type("phone_number", phone);
        host.tap("btn_code");
    }

    protected String text(String idName) {
        return ((TextView) host.find(idName)).getText().toString();
    }

    /** A tap on the text shown: the nearest view that takes clicks gets it. */
    void tapText(String text) {
        // findText skips hidden subtrees and returns the first visible match, depth first, so a
        // hidden view with the same text is never tapped.
        Host.tappable(findText(host.current().getWindow().getDecorView(), text)).performClick();
        host.settle();
    }

    static View findText(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so its children are not searched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** the texts of the views of that id under root (for a list: its rows', in order) */
    static List<String> column(View root, String idName) {
        List<String> texts = new ArrayList<>();
        // getIdentifier returns 0 for an unknown name, so a mistyped id gives an empty list rather
        // than an error.
        collect(root, RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.valmevex.diamond"), texts);
        return texts;
    }

    static void collect(View view, int id, List<String> texts) {
        if (view.getId() == id) {
            // Every view with this id must be a TextView, or the cast throws. Children are still
            // searched after a match, in child order. A RecyclerView holds only its attached rows,
            // so only those count.
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, texts);
        }
    }

    List<String> column(String listId, String idName) {
        return column(host.find(listId), idName);
    }

    /** the picture resource an ImageView shows */
    int icon(String idName) {
        return shadowOf(((ImageView) host.find(idName)).getDrawable()).getCreatedFromResId();
    }

    String loadedUrl(String webViewId) {
        return shadowOf((WebView) host.find(webViewId)).getLastLoadedUrl();
    }

    /** the text of the QR code an ImageView shows */
    String qrText(String idName) throws Exception {
        Bitmap qr = ((BitmapDrawable) ((ImageView) host.find(idName)).getDrawable()).getBitmap();
        // getPixels fills the array row by row with a stride of the width. For a 200×200 code that
        // is 40000 ARGB ints, the layout RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // decode throws if no QR code is found in the picture.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    static SharedPreferencesHelper prefs() {
        return SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /** A request of the test's own to the backend (not one the app makes), as the logged-in user: its data, if an object. */
    static JsonObject backend(String c, String a, String params) throws IOException {
        // The body is form-encoded, and params is appended as it is. It must start with "&" and
        // already be encoded, e.g. "&goods_id=6". A login is needed first, so that user_id and
        // user_token are in the preferences.
        HttpURLConnection http = (HttpURLConnection) new URL(
                "https://www.jewelry-mall.example/index.php?m=ApiUser&c=" + c + "&a=" + a).openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(("user_id=" + prefs().getStringValue("user_id") + "&user_token="
                + prefs().getStringValue("user_token") + params).getBytes("UTF-8"));
        JsonElement data = JsonParser.parseReader(new InputStreamReader(http.getInputStream(), "UTF-8"))
                .getAsJsonObject().get("data");
        // The answer must be a JSON object with a "data" member. An array or primitive there gives
        // null.
        return data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    /** whether the backend answered a call whose log line holds all these parts */
    static boolean logged(String... parts) throws Exception {
        // This scans the whole run's log, including lines from earlier tests.
        for (String line : BackendProcess.log()) {
            boolean all = true;
            for (String part : parts) {
                // With no parts given, any log line counts as a match.
                all &= line.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    protected String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    protected void assertShown(String text) {
        String screen = host.screen();
        // The failure message carries the whole screen dump, so the text that was actually shown
        // can be read from it.
        assertTrue(text + " not in\n" + screen, screen.contains(text));
    }

    /** A picture in the device's Pictures folder, where the image picker stand-in takes pictures from. */
    protected static void pictureInGallery(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Any small valid JPEG will do here; the picture's content is never checked.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(new File(dir, name));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }
}
