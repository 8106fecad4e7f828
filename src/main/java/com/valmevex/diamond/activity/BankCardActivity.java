/*
 * Shows the user's bound bank-card account or, when none is found, a prompt to bind one. onCreate
 * inflates the layout, binds the views and calls initView, which reads the "tag" intent extra:
 * "normal" fetches account info from the server and fills the account panel, while any other value
 * goes straight to the bind prompt. Tapping the prompt opens BankAddActivity with a request code
 * picked by that same tag. onActivityResult then either re-queries the account or closes this
 * screen.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.CustomCallback;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.model.AccountInfoBean;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class BankCardActivity extends BaseActivity {
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.bind_view)
    LinearLayout bindView;
    @Bind(R.id.card_logo)
    CircleImageView cardLogo;
    @Bind(R.id.card_no)
    TextView cardNo;
    @Bind(R.id.account_money)
    TextView accountMoney;
    @Bind(R.id.balance_money)
    TextView balanceMoney;
    @Bind(R.id.freeze_money)
    TextView freezeMoney;
    @Bind(R.id.account_name)
    TextView accountName;
    @Bind(R.id.account_type)
    TextView accountType;
    @Bind(R.id.account_no)
    TextView accountNo;
    @Bind(R.id.account_view)
    LinearLayout accountView;
    /**
     * Intent extra read in initView; it decides both the first state shown and which request code
     * the bind prompt uses.
     */
    private String tag;
    /**
     * Request codes for BankAddActivity: a return with 100 re-queries the account, a return with
     * 120 finishes this screen.
     */
    public static final int BANK_ADD_CODE = 100;
    public static final int BANK_BIND_CODE = 120;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        // Has to follow setContentView so the bound ids exist in the inflated layout; initView
        // relies on these fields being filled.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topTitle.setText(getResources().getString(R.string.common_tip56));
        tag = getIntent().getStringExtra("tag");
        // Only the exact string "normal" triggers the server lookup; every other value shows the
        // bind prompt and hides the account panel without any request.
        if (tag.equals("normal")) {
            checkBankInfo();
        } else {
            bindView.setVisibility(View.VISIBLE);
            accountView.setVisibility(View.GONE);
        }
    }

    // 查询绑定的银行卡信息
    private void checkBankInfo() {
        // Posts the stored user id and token, with this activity as the request tag, and parses
        // the reply into AccountInfoBean.
        PostRequest request = OkHttpUtils.post("https://api.example/index.php?m=ApiUser&c=PinganUser&a=PinganUserInfo");
        request.tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .execute(new CustomCallback<AccountInfoBean>(AccountInfoBean.class) {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // A failed request falls back to the bind prompt, the same state as an
                        // empty body.
                        super.onError(isFromCache, call, response, e);
                        bindView.setVisibility(View.VISIBLE);
                        accountView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(boolean isFromCache, AccountInfoBean entity, Request request, @Nullable Response response) {
                        super.onResponse(isFromCache, entity, request, response);
                        // A null parsed entity is treated as no bound card.
                        if (entity != null) {
                            bindInfo(entity);
                        } else {
                            bindView.setVisibility(View.VISIBLE);
                            accountView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Swaps the prompt for the account panel and copies the server values unchanged; the account
     * type label is fixed text, cardNo shows the account id and accountNo shows the id code.
     */
    private void bindInfo(AccountInfoBean entity) {
        bindView.setVisibility(View.GONE);
        accountView.setVisibility(View.VISIBLE);
        accountName.setText(entity.getAcctName());
        freezeMoney.setText(entity.getTotalFreezeAmount());
        accountMoney.setText(entity.getTotalAmount());
        balanceMoney.setText(entity.getTotalBalance());
        accountType.setText("身份证");
        cardNo.setText(entity.getCustAcctId());
        accountNo.setText(entity.getIdCode());
    }

    @OnClick({R.id.left_button, R.id.right_button, R.id.bind_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;
            case R.id.bind_view:
                // The request code records which path opened BankAddActivity, so onActivityResult
                // knows whether to refresh or close.
                if (tag.equals("normal")) {
                    Intent addCard1 = new Intent(this, BankAddActivity.class);
                    startActivityForResult(addCard1, BANK_ADD_CODE);
                } else {
                    Intent addCard2 = new Intent(this, BankAddActivity.class);
                    startActivityForResult(addCard2, BANK_BIND_CODE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from BankAddActivity counts. For example,
        // opened on the "normal" path with 100, coming back re-runs checkBankInfo; opened under
        // any other tag with 120, this screen finishes.
        if (requestCode==BANK_ADD_CODE){
            checkBankInfo();
        }else if (requestCode==BANK_BIND_CODE){
            finish();
        }
    }
}
