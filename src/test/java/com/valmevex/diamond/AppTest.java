package com.valmevex.diamond;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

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

    /** Logs in through LoginActivity as a user does, with the code the backend's SMS stand-in printed. */
    protected void login(String phone) throws IOException {
        open(LoginActivity.class);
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
        return ((android.widget.TextView) host.find(idName)).getText().toString();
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
