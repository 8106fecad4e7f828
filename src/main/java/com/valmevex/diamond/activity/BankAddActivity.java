/*
 * Collects a bank account number, holder name, identity number and optional password, then posts
 * them to the account authentication endpoint. A single text watcher on the four inputs makes
 * textChanged re-read every field and enable or gray out the submit button. Submitting checks
 * connectivity and password length, builds the request parameters, and on either success or error
 * opens CommonSuccessActivity with a status and title. That screen is started with request code
 * 112, and its return closes this activity too.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.JsonCallback;
import com.valmevex.diamond.component.ClearEditText;
import com.valmevex.diamond.utils.MD5Utils;
import com.valmevex.diamond.utils.NetWorkUtil;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.TimeUtil;
import com.valmevex.diamond.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class BankAddActivity extends BaseActivity {
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.action_submit)
    Button actionSubmit;
    @Bind(R.id.account_no)
    ClearEditText accountNo;
    @Bind(R.id.account_name)
    ClearEditText accountName;
    @Bind(R.id.account_identity)
    ClearEditText accountIdentity;
    @Bind(R.id.account_pwd)
    ClearEditText accountPwd;

    /**
     * Trimmed copies of the inputs, written by textChanged and read by checkSummitable and
     * actionAuth; they stay null until a field is first edited.
     */
    String account_no;
    String account_name;
    String account_identity;
    String account_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_add);
        ButterKnife.bind(this);
        topTitle.setText(getResources().getString(R.string.common_tip57));

        // One watcher instance is shared by all four fields, so an edit in any of them ends in the
        // same refresh.
        EditTextWatcher ew = new EditTextWatcher();
        accountNo.addTextChangedListener(ew);
        accountName.addTextChangedListener(ew);
        accountIdentity.addTextChangedListener(ew);
        accountPwd.addTextChangedListener(ew);
    }

    @Override
    public void textChanged(Editable s) {
        account_no = accountNo.getText().toString().trim();
        account_name = accountName.getText().toString().trim();
        account_identity = accountIdentity.getText().toString().trim();
        account_pwd = accountPwd.getText().toString().trim();
        setSummitStatus();
    }

    /**
     * The enabled state follows the red or gray look; submitting is only possible while
     * checkSummitable is true.
     */
    private void setSummitStatus() {
        if (checkSummitable()) {
            actionSubmit.setBackgroundResource(R.drawable.custom_red_border_corner_white);
            actionSubmit.setTextColor(Color.parseColor("#d0151c"));
            actionSubmit.setEnabled(true);
        } else {
            actionSubmit.setBackgroundResource(R.drawable.custom_gray_border_corner_white);
            actionSubmit.setTextColor(Color.parseColor("#cccccc"));
            actionSubmit.setEnabled(false);
        }
    }

    /**
     * The password is not part of this check, so the form can be submitted with it left blank.
     */
    private boolean checkSummitable() {
        if (!StringUtil.isEmpty(account_no) && !StringUtil.isEmpty(account_name)
                && !StringUtil.isEmpty(account_identity)) {
            return true;
        }
        return false;
    }

    private void actionAuth() {
        // With no network only a toast is shown and nothing is sent.
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            ToastUtils.showShort(this, R.string.network_disconnect);
        } else {
            HttpParams params=new HttpParams();
            params.put("user_id", getUser_id());
            params.put("user_token", getUser_token());
            params.put("acct_name",account_name);
            params.put("cust_acct_id",account_no);
            // id_type is fixed at "1" for every request.
            params.put("id_type","1");
            params.put("id_code",account_identity);

            // The password is optional: an empty field sends no password parameter at all.
            if(!StringUtil.isEmpty(account_pwd)){
                // Only length is checked; for example "12345" shows the toast and returns before
                // any request, while any six characters pass.
                if(account_pwd.length()!=6){
                    ToastUtils.showShort(this,"密码为6位数字");
                    return;
                }
                // Sent as md5("user" + md5(password) + current date)
                StringBuilder pwd=new StringBuilder();
                pwd.append("user")
                        .append(MD5Utils.encode(account_pwd))
                        .append(TimeUtil.getCurrentDate());
                // The outer hash covers the date value from TimeUtil.getCurrentDate at send time,
                // so the same password can give a different value when that value changes.
                String newPwd=MD5Utils.encode(pwd.toString());
                params.put("password",newPwd);
            }


            // Tagged with this activity so requests can be cancelled by that tag.
            PostRequest request = OkHttpUtils.post("https://www.appserver.example/index.php?m=ApiUser&c=PinganUser&a=Auth")
                    .tag(this)
                    .params(params);
            request.execute(new JsonCallback<String>(String.class) {
                @Override
                public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                    Intent intent=new Intent(BankAddActivity.this,CommonSuccessActivity.class);
                    intent.putExtra("status","success");
                    intent.putExtra("title",getString(R.string.common_tip57));
                    startActivityForResult(intent,112);
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    // The parent's error handling runs first, then the failure screen opens.
                    super.onError(isFromCache, call, response, e);
                    Intent intent=new Intent(BankAddActivity.this,CommonSuccessActivity.class);
                    intent.putExtra("status","fail");
                    intent.putExtra("title",getString(R.string.common_tip57));
                    // Both outcomes use request code 112, which onActivityResult matches.
                    startActivityForResult(intent,112);
                }
            });
        }
    }

    @OnClick({R.id.left_button, R.id.right_button, R.id.action_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;
            case R.id.action_submit:
                actionAuth();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so returning from the result screen closes this form for
        // both success and failure.
        if(requestCode==112){
            finish();
        }
    }
}
