/*
 * Logs a user in with a phone number and an SMS code. Text changes refresh the cached phone and
 * smscode, and the login button is enabled only when both are non-empty. btnCode validates the
 * number and calls sendCode, which disables the button for a sixty-second countdown and posts the
 * number. btnLogin checks the number, a four-character code and the agreement flag before login
 * posts both values; a non-null reply is saved, RESULT_OK is set and the activity finishes. A
 * clickable span opens the agreement page, and onDestroy stops the timer and pending requests.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.MyApplication;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.callback.JsonCallback;
import com.valmevex.diamond.model.ConfigAllBean;
import com.valmevex.diamond.model.LoginConfig;
import com.valmevex.diamond.utils.NetWorkUtil;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能:  login
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.btn_code)
    TextView btnCode;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.code)
    EditText code;
    @Bind(R.id.phone_number)
    EditText phoneNumber;
    @Bind(R.id.about_agreement)
    TextView aboutAgreement;
    @Bind(R.id.action_agree)
    ImageView actionAgree;

    /**
     * Toggled by the action_agree image; login is refused while it is false.
     */
    private boolean isAgree = false;

    /**
     * Filled by textChanged so that onClick and login use the trimmed values; both stay null until
     * textChanged first runs.
     */
    private String phone, smscode;
    /**
     * Agreement page address, set in initView and read only when the span is tapped.
     */
    private String agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topTitle.setText(getResources().getString(R.string.common_tip80));

        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);

        BaseActivity.EditTextWatcher watcher = new BaseActivity.EditTextWatcher();
        phoneNumber.addTextChangedListener(watcher);
        code.addTextChangedListener(watcher);

        aboutAgreement.setText(getClickableSpan(getString(R.string.common_tip323)));
        actionAgree.setImageResource(R.drawable.button_status_uncheck);
        //重点,加上这句话超链接才能点击
        aboutAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // The address comes from the config when it is loaded, otherwise from a fixed default; the
        // tap listener reads the field at click time.
        ConfigAllBean bean = MyApplication.getInstance().getConfigAllBean();
        if (bean != null) {
            agreement = bean.getArticle().getAgreement().getUrl();
        } else {
            agreement = "http://www.gemshop.example/index.php?m=Wap&c=Article&a=Agreement";
        }
    }

    @Override
    public void textChanged(Editable s) {
        phone = phoneNumber.getText().toString().trim();
        smscode = code.getText().toString().trim();

        // Example: phone "138" with an empty code keeps the button gray and disabled, and typing
        // any code enables it in red. The real format checks happen later, in onClick.
        if (!StringUtil.isEmpty(phone) && !StringUtil.isEmpty(smscode)) {
            btnLogin.setBackgroundResource(R.drawable.custom_red_border_corner_white);
            btnLogin.setTextColor(Color.parseColor("#d0151c"));
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setBackgroundResource(R.drawable.custom_gray_border_corner_white);
            btnLogin.setTextColor(Color.parseColor("#cccccc"));
            btnLogin.setEnabled(false);
        }
    }

    //创建超链接字符串
    private SpannableString getClickableSpan(String text) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("tag", "agreement");
                intent.putExtra("url", agreement);
                startActivity(intent);
            }
        };
        SpannableString spanableInfo = new SpannableString(text);
        // The highlight and link cover index 6 up to, but not including, the last character; for a
        // 20-character string that is indices 6 to 18. The text needs at least seven characters,
        // or setSpan throws.
        int start = 6;
        int end = spanableInfo.length() - 1;

        // The background span and the click span share one range, so the highlighted part is
        // exactly the tappable part.
        spanableInfo.setSpan(new BackgroundColorSpan(Color.parseColor("#e5e5e5")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //new一个类继承ClickableSpan,并且把点击事件传递进去
        Clickable clickable = new Clickable(listener);
        spanableInfo.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置超链接
        return spanableInfo;
    }

    /**
     * Forwards the span's click to the listener given at construction, and draws the linked text
     * red without an underline.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void updateDrawState(TextPaint ds) { // override updateDrawState
            ds.setColor(Color.parseColor("#d0151c"));
            ds.setUnderlineText(false); //设置超链接无下划线
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

    }
    /**
     * Counts down one minute in one-second ticks. onTick shows the whole seconds left, so 59000 ms
     * remaining reads "59s". btnCode stays disabled until onFinish restores its label, background
     * and enabled state.
     */
    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long residualtime) {
            btnCode.setText(residualtime / 1000 + "s");
            btnCode.setBackgroundResource(R.drawable.custom_gray_corner_1);
        }

        @Override
        public void onFinish() {
            btnCode.setEnabled(true);
            btnCode.setText(getResources().getString(R.string.common_tip21));
            btnCode.setBackgroundResource(R.drawable.custom_red_corner);
        }
    };

    @OnClick({R.id.btn_code, R.id.btn_login, R.id.action_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                // phone comes from the last textChanged; an invalid number shows toast_1 and sends
                // nothing.
                if (StringUtil.isMobileNo(phone)) {
                    sendCode(phone);
                } else {
                    ToastUtils.showShort(this, R.string.toast_1);
                }
                break;

            case R.id.btn_login:
                // The checks run in the same order as the messages: number first, then exactly
                // four code characters, then agreement. Only the first failing rule is reported;
                // for example, a valid number with code "123" shows toast_2.
                if (StringUtil.isMobileNo(phone) && smscode.length() == 4 && isAgree) {
                    login();
                } else {
                    if (!StringUtil.isMobileNo(phone)) {
                        ToastUtils.showShort(this, R.string.toast_1);
                    } else if (smscode.length() != 4) {
                        ToastUtils.showShort(this, R.string.toast_2);
                    } else if(!isAgree){
                        ToastUtils.showShort(this, R.string.toast_48);
                    }
                }
                break;

            case R.id.action_agree:
                if (isAgree) {
                    isAgree = false;
                    actionAgree.setImageResource(R.drawable.button_status_uncheck);
                } else {
                    isAgree = true;
                    actionAgree.setImageResource(R.drawable.button_status_check);
                }
                break;
        }
    }


    private void sendCode(String phone) {
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, R.string.network_disconnect);
        } else {
            // The button is disabled and the countdown started before the request, and neither is
            // undone on error. Another code can be requested only after the minute ends.
            btnCode.setEnabled(false);
            timer.start();

            // tag(this) ties the request to this activity so that onDestroy can cancel it by that
            // tag.
            OkHttpUtils.post("https://www.gemshop.example/index.php?m=ApiUser&c=Index&a=SendSMS")
                    .tag(this)
                    .params("phone", phone)
                    .execute(new JsonCallback<String>(String.class) {
                        @Override
                        public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                            ToastUtils.showShort(LoginActivity.this, R.string.toast_3);
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            super.onError(isFromCache, call, response, e);
                            ToastUtils.showShort(LoginActivity.this, R.string.toast_4);
                        }
                    });
        }
    }

    private void login() {
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, R.string.network_disconnect);
        } else {
            OkHttpUtils.post("https://www.gemshop.example/index.php?m=ApiUser&c=Index&a=LoginPhone")
                    .tag(this)
                    .params("phone", phone)
                    .params("ecode", smscode)
                    .execute(new CustomCallback<LoginConfig>(LoginConfig.class) {
                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            super.onError(isFromCache, call, response, e);
                            ToastUtils.showShort(LoginActivity.this, R.string.toast_5);
                        }

                        @Override
                        public void onResponse(boolean isFromCache, LoginConfig loginConfig, Request request, @Nullable Response response) {
                            super.onResponse(isFromCache, loginConfig, request, response);

                            // Only a non-null result passes the three returned values to
                            // putStringValue and closes with RESULT_OK; otherwise the screen stays
                            // open with no message.
                            if(loginConfig != null){
                                sp.putStringValue("user_id", loginConfig.getUser_id());
                                sp.putStringValue("user_token", loginConfig.getUser_token());
                                sp.putStringValue("is_auth", loginConfig.getIs_auth());
                                ToastUtils.showShort(LoginActivity.this, R.string.toast_6);
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onTick and onFinish from touching views after destruction.
        // cancelTag(this) cancels the requests that sendCode and login tagged with this activity.
        timer.cancel();
        OkHttpUtils.getInstance().cancelTag(this);
    }
}
