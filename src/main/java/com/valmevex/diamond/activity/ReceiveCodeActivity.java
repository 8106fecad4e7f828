/*
 * Lets the user request an SMS verification code for a phone number passed in by the caller, then
 * type that code in before moving on to changing the password. Each edit of the code field records
 * the entered code and either enables the next-step button or greys it out. Requesting a code
 * disables the request button and starts a 60-second countdown that restores the button when it
 * ends. The next-step button hands the phone number and the last recorded code to
 * ModifyPwdActivity.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.JsonCallback;
import com.valmevex.diamond.utils.NetWorkUtil;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ReceiveCodeActivity extends BaseActivity {
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.btn_code)
    TextView btnCode;
    @Bind(R.id.next_step)
    Button nextStep;
    @Bind(R.id.code)
    EditText code;
    @Bind(R.id.phone_number)
    TextView phoneNumber;
    /**
     * phone comes from the launching intent's "phone" extra; codeNo holds the trimmed text of the
     * code field as of the last edit.
     */
    String phone;
    String codeNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_code);
        ButterKnife.bind(this);
        topTitle.setText(getResources().getString(R.string.common_tip21));
        EditTextWatcher editTextWatcher = new EditTextWatcher();
        // Registering the watcher on the code field is what routes edits into textChanged below.
        code.addTextChangedListener(editTextWatcher);
        phone = getIntent().getStringExtra("phone");
        // Only the value returned by StringUtil.getStartStr is displayed, while the unaltered
        // phone is kept for the SMS request and for the next screen.
        phoneNumber.setText(StringUtil.getStartStr(phone));
    }


    @OnClick({R.id.left_button, R.id.next_step, R.id.btn_code,R.id.right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.btn_code:
                sendCode(phone);
                break;
            case R.id.next_step:
                Intent intent = new Intent(this, ModifyPwdActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("code", codeNo);
                startActivity(intent);
                break;
            case R.id.right_button:
                showWindowTop(ReceiveCodeActivity.this, rightButton, false, "");
                break;
        }
    }

    @Override
    public void textChanged(Editable editable) {
        codeNo = code.getText().toString().trim();
        // At least four characters are needed after trimming: "123" keeps the button grey and
        // disabled, "1234" enables it, and input made only of spaces trims to empty.
        if (StringUtil.isEmpty(codeNo) || codeNo.length() <= 3) {
            nextStep.setBackgroundResource(R.drawable.custom_gray_border_corner_white);
            nextStep.setTextColor(Color.parseColor("#cccccc"));
            nextStep.setEnabled(false);
        } else {
            nextStep.setBackgroundResource(R.drawable.custom_red_border_corner_white);
            nextStep.setTextColor(Color.parseColor("#d0151c"));
            nextStep.setEnabled(true);
        }
    }

    /**
     * Counts down 60000 ms in 1000 ms steps; with 42500 ms left, onTick shows "42s".
     */
    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        public void onTick(long millisUntilFinished) {
            btnCode.setText((millisUntilFinished / 1000) + "s");
            btnCode.setBackgroundResource(R.drawable.custom_gray_corner_1);
        }

        public void onFinish() {
            // The button was disabled in sendCode, so it can only be tapped again once the full
            // minute has run out.
            btnCode.setEnabled(true);
            btnCode.setText(getResources().getString(R.string.common_tip21));
            btnCode.setBackgroundResource(R.drawable.custom_red_corner);
        }
    };
    //重新获取验证码
    private void sendCode(String phone) {
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, R.string.network_disconnect);
        } else {
            // The button is disabled and the timer started before the request is sent, so the
            // countdown runs whether the request succeeds or fails; with no network neither
            // happens and only a toast appears.
            btnCode.setEnabled(false);
            timer.start();
            PostRequest postRequest = OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=PinganUser&a=SendSMS")//
                    .tag(this)//
                    .params("user_id", getUser_id())//
                    .params("user_token", getUser_token())//
                    .params("phone", phone);
            // Each callback only shows a toast; the response body is not read.
            postRequest.execute(new JsonCallback<String>(String.class) {
                @Override
                public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                    ToastUtils.showShort(ReceiveCodeActivity.this, R.string.toast_3);
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    // The base JsonCallback error handling runs first, then the failure toast is
                    // shown.
                    super.onError(isFromCache, call, response, e);
                    ToastUtils.showShort(ReceiveCodeActivity.this, R.string.toast_4);
                }
            });
        }
    }

}
