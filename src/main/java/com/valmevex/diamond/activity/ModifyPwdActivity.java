/*
 * Collects a six-digit pay password and either submits it or, in cash mode, moves straight on. The
 * "tag", "phone" and "code" extras are read once in onCreate. Tag "cash" hides the second field
 * and changes the title; any other tag, or none, keeps the set-password form. On submit, onClick
 * checks length, then mode, then that both fields match, and only then calls changePwd. A
 * successful response goes through showSuccess; an error leaves this screen open with a toast.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.utils.MD5Utils;
import com.valmevex.diamond.utils.TimeUtil;
import com.valmevex.diamond.utils.ToastUtils;
import com.valmevex.diamond.widget.passwordview.PasswordInputView;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 设置支付密码（手机验证码流程），或提现前输入支付密码（tag = cash）
 */
public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener {
    private ImageView rightButton;
    private PasswordInputView pwdFirst;
    private PasswordInputView pwdAgain;
    /**
     * Filled from the launching Intent in onCreate; each is null when its extra was not supplied,
     * and phone and code are read only by changePwd.
     */
    private String tag, phone, code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        rightButton = (ImageView) findViewById(R.id.right_button);
        pwdFirst = (PasswordInputView) findViewById(R.id.pwd_first);
        pwdAgain = (PasswordInputView) findViewById(R.id.pwd_again);
        findViewById(R.id.left_button).setOnClickListener(this);
        rightButton.setOnClickListener(this);
        findViewById(R.id.action_submit).setOnClickListener(this);

        tag = getIntent().getStringExtra("tag");
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        TextView topTitle = (TextView) findViewById(R.id.top_title);
        // Constant-first equals keeps a missing tag from throwing and sends it to the set-password
        // layout.
        if ("cash".equals(tag)) {
            topTitle.setText(getString(R.string.modify_pwd_tip1));
            findViewById(R.id.pwd_again_layout).setVisibility(View.GONE);
        } else {
            topTitle.setText(getString(R.string.modify_pwd_tip));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;
            case R.id.action_submit:
                String pwd = pwdFirst.getText().toString();
                // The length check runs before the mode check, so both modes reject input such as
                // "12345" with modify_pwd_tip3.
                if (pwd.length() != 6) {
                    ToastUtils.showShort(this, R.string.modify_pwd_tip3);
                } else if ("cash".equals(tag)) {
                    Intent failed = new Intent(this, CommonSuccessActivity.class);
                    failed.putExtra("title", getString(R.string.common_tip76));
                    startActivity(failed);
                    finish();
                } else if (!pwd.equals(pwdAgain.getText().toString())) {
                    ToastUtils.showShort(this, R.string.modify_pwd_tip2);
                } else {
                    changePwd(pwd);
                }
                break;
        }
    }

    private void changePwd(String pwd) {
        // 密码以 md5("user" + md5(密码) + 当天日期) 发送
        StringBuilder sb = new StringBuilder();
        // The date part is whatever TimeUtil.getCurrentDate() returns at call time, so the same
        // password yields a different hashed value whenever that string changes.
        sb.append("user")
                .append(MD5Utils.encode(pwd))
                .append(TimeUtil.getCurrentDate());
        OkHttpUtils.post("https://www.jewelry-mall.example/index.php?m=ApiUser&c=PinganUser&a=ChangePwdByPhone")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .params("phone", phone)
                .params("code", code)
                .params("password", MD5Utils.encode(sb.toString()))
                .execute(new CustomCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        showSuccess(getString(R.string.modify_pwd_tip));
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Base handling runs first, then the generic toast_32 message; the
                        // activity is not finished, so the user can retry or go back.
                        super.onError(isFromCache, call, response, e);
                        ToastUtils.showShort(ModifyPwdActivity.this, R.string.toast_32);
                    }
                });
    }

    private void showSuccess(String title) {
        // Marks the result as "status" success and closes this form, so Back from the success page
        // does not return to it.
        Intent intent = new Intent(this, CommonSuccessActivity.class);
        intent.putExtra("status", "success");
        intent.putExtra("title", title);
        startActivity(intent);
        finish();
    }
}
