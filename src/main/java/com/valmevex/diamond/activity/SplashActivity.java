/*
 * Shows a splash image that fades in over three seconds, then sends the user to the main screen or
 * to a login screen depending on isLogin. While the fade runs, judgeLogin either reloads chat
 * conversations, if the chat client is already signed in, or signs in to chat when an app session
 * exists. A delayed message to a handler that holds the activity weakly triggers the routing, and
 * onDestroy removes that message. After login returns, onActivityResult picks the next screen from
 * the user's auth status string.
 */
package com.valmevex.diamond.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.valmevex.diamond.R;
import com.valmevex.diamond.utils.EChatHelper;

import java.lang.ref.WeakReference;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.background)
    ImageView background;

    public static final int REQUEST_LOGIN = 22;

    /**
     * Created with the activity; the one message it receives ends the splash and chooses the next
     * screen.
     */
    private final Handler mHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        AlphaAnimation alphaAnimation= new AlphaAnimation(0.0f,1.0f);
        alphaAnimation.setDuration(3000);
        background.startAnimation(alphaAnimation);

        // Posted for 3000 ms, the same as the fade, so routing happens once the image is fully
        // shown; the message carries no data because handleMessage never reads it.
        mHandler.sendMessageDelayed(Message.obtain(), 3000);

        // Runs at once, alongside the animation, so the chat sign-in can start before the user
        // leaves the splash.
        judgeLogin();
        // The token is logged only as "***" or null, so its value stays out of the log.
        Log.v("OkHttpUtils","token-----------------"+ (getUser_token() != null ? "***" : null));
        Log.v("OkHttpUtils","user_id---------------"+ getUser_id());
    }

    /**
     * If chat is already signed in, only loads stored conversations; otherwise it signs in when
     * the app session exists; with neither, it does nothing.
     */
    protected void judgeLogin(){
        if(EChatHelper.getInstance().isLoggedIn()){
            EMClient.getInstance().chatManager().loadAllConversations();
        }else if(isLogin()){
            loginEchat();
        }
    }

    protected void loginEchat(){
        // Signs in with the user id and loads conversations only on success; progress and errors
        // are ignored, so a failed chat login does not change which screen comes next.
        EMClient.getInstance().login(getUser_id(), "CHAT_PASSWORD_PLACEHOLDER", new EMCallBack() {//单独处理环信登录

            @Override
            public void onSuccess() {
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * Finishing the splash after starting the main screen keeps the back button from returning to
     * it.
     */
    protected void goToMainActivity(){
        background.clearAnimation();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Unlike goToMainActivity, keeps the splash open and waits for the login screen's answer in
     * onActivityResult under REQUEST_LOGIN.
     */
    protected void goToLoginActivity(){
        background.clearAnimation();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent,REQUEST_LOGIN);
    }

    protected class MyHandler extends Handler {

        public final WeakReference<SplashActivity> mActivity;

        public MyHandler(SplashActivity activity) {
            mActivity = new WeakReference<SplashActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Routes only if the weakly held activity still exists; if it was collected, the
            // message does nothing.
            if (mActivity.get() != null) {
                if(isLogin()) {
                    mActivity.get().goToMainActivity();
                }else{
                    mActivity.get().goToLoginActivity();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending routing message, so the handler cannot start another screen after the
        // splash has been destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK finishes the splash, but the switch below still runs for
        // that result.
        if (resultCode != Activity.RESULT_OK) {
            finish();
        }
        switch (requestCode) {
            case REQUEST_LOGIN:
                // Login may have just created the session, so the chat sign-in check is repeated
                // here.
                judgeLogin();
                // Auth status "0" opens the authentication screen tagged "login", "3" opens the
                // failure screen, and "1" or "2" opens the main screen, each finishing the splash;
                // any other value starts nothing.
                if("0".equals(getUser_Auth())){
                    Intent intent = new Intent(this, AuthenticateActivity.class);
                    intent.putExtra("tag","login");
                    startActivity(intent);
                    finish();
                }else if("3".equals(getUser_Auth())){
                    Intent intent = new Intent(this, AuthFailActivity.class);
                    startActivity(intent);
                    finish();
                }else if("1".equals(getUser_Auth()) || "2".equals(getUser_Auth())){
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }

    }
}
