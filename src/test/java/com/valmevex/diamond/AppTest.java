package com.valmevex.diamond;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmevex.diamond.activity.LoginActivity;
import com.valmevex.diamond.host.BackendProcess;
import com.valmevex.diamond.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertTrue;

/** Base of the job tests: the app under the host, against the backend stand-in (started once for the run). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Host host;

    @Before
    public void startHost() throws Exception {
        host = new Host();
    }

    /** Closes the screens left open, so that none of them still answers the app's events in the next test. */
    @After
    public void closeScreens() {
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

    void enterCode(String phone) throws IOException {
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
        View view = findText(host.current().getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.settle();
    }

    static View findText(View view, String text) {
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

    protected String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    protected void assertShown(String text) {
        String screen = host.screen();
        assertTrue(text + " not in\n" + screen, screen.contains(text));
    }

    /** A picture in the device's Pictures folder, where the image picker stand-in takes pictures from. */
    protected static void pictureInGallery(String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(new File(dir, name));
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }
}
