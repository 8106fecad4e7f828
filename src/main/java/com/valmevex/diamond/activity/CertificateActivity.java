/*
 * Lets the user look up a gem certificate: pick one of four issuers, enter a certificate number,
 * and for NGTC an extra code, then open the result in WebViewActivity. Picking an issuer in
 * onClick sets type, shows only that issuer's check mark and calls checkStatus; textChanged
 * re-reads both edit fields into no and code and also calls checkStatus. The search button is
 * enabled only when both type and no are non-empty. On search, getUrl appends these three shared
 * fields to a base URL taken from the app's config bean, with a fixed address as fallback.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmevex.diamond.MyApplication;
import com.valmevex.diamond.R;
import com.valmevex.diamond.component.ClearEditText;
import com.valmevex.diamond.model.ConfigAllBean;
import com.valmevex.diamond.utils.StringUtil;

/**
 * 证书查询
 */
public class CertificateActivity extends BaseActivity {
    @Bind(R.id.left_button) ImageView leftButton;
    @Bind(R.id.top_title) TextView topTitle;
    @Bind(R.id.right_button) ImageView rightButton;
    @Bind(R.id.gia_checked) ImageView giaChecked;
    @Bind(R.id.hrd_checked) ImageView hrdChecked;
    @Bind(R.id.igi_checked) ImageView igiChecked;
    @Bind(R.id.ngtc_checked) ImageView ngtcChecked;
    @Bind(R.id.edit_code) ClearEditText editCode;
    @Bind(R.id.edit_no) ClearEditText editNo;
    @Bind(R.id.search) Button search;
    /**
     * type stays empty until an issuer is picked, which keeps search disabled; no and code hold
     * the trimmed text of the two edit fields.
     */
    String type = "", no = "", code = "";
    /**
     * May be null when the application has no config loaded; getUrl then uses its fixed base
     * address.
     */
    ConfigAllBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        // Binding must come after setContentView because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        topTitle.setText(getResources().getString(R.string.certificate_tip));
        EditTextWatcher editTextWatcher = new EditTextWatcher();
        editNo.addTextChangedListener(editTextWatcher);
        editCode.addTextChangedListener(editTextWatcher);

        // The config bean is read once at creation, so getUrl uses whatever base URL existed at
        // that moment.
        bean = MyApplication.getInstance().getConfigAllBean();
    }

    /**
     * Hides all four check marks and the code field, then shows the given mark, so exactly one
     * issuer looks selected; the NGTC branch shows the code field again afterwards.
     */
    private void resetView(View view){
        giaChecked.setVisibility(View.INVISIBLE);
        hrdChecked.setVisibility(View.INVISIBLE);
        igiChecked.setVisibility(View.INVISIBLE);
        ngtcChecked.setVisibility(View.INVISIBLE);
        editCode.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void textChanged(Editable s) {
        // Trimming means a number made only of spaces counts as empty and leaves search disabled.
        no = editNo.getText().toString().trim();
        code = editCode.getText().toString().trim();
        checkStatus();
    }

    /**
     * The code field is not checked here, so an NGTC search may go ahead with no code.
     */
    private void checkStatus() {
        if (StringUtil.isEmpty(no) || StringUtil.isEmpty(type)){
            search.setEnabled(false);
            search.setBackgroundResource(R.drawable.custom_gray_border_corner_white);
            search.setTextColor(Color.parseColor("#cccccc"));
        }else {
            search.setEnabled(true);
            search.setBackgroundResource(R.drawable.custom_red_border_corner_white);
            search.setTextColor(Color.parseColor("#d0151c"));
        }
    }

    /**
     * Example: type "GIA" and no "123" give base + "&type=GIA&no=123". A code is added only for
     * NGTC, so a code typed earlier stays in the code field but is not sent after switching to
     * another issuer.
     */
    protected String getUrl() {
        String baseUrl;
        if (bean != null){
            baseUrl = bean.getCertificate_price();
        }else {
            baseUrl = "http://www.shop.example/index.php?m=Wap&c=Certificate&a=Index";
        }
        StringBuilder builder = new StringBuilder(baseUrl);
        builder.append("&type=").append(type).append("&no=").append(no);
        if (!StringUtil.isEmpty(code)) {
            if (type.equals("NGTC")) {
                builder.append("&code=").append(code);
            }
        }
        Log.i("Api",builder.toString());
        return builder.toString();
    }

    @OnClick({R.id.left_button, R.id.gia, R.id.hrd, R.id.igi, R.id.ngtc, R.id.search,R.id.right_button})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_button:
                finish();
                break;
            case R.id.gia:
                resetView(giaChecked);
                type = "GIA";
                checkStatus();
                break;
            case R.id.hrd:
                resetView(hrdChecked);
                type = "HRD";
                checkStatus();
                break;
            case R.id.igi:
                resetView(igiChecked);
                type = "IGI";
                checkStatus();
                break;
            case R.id.ngtc:
                resetView(ngtcChecked);
                editCode.setVisibility(View.VISIBLE);
                // Refills the field, which resetView hid but never cleared, with the last code
                // read from it.
                editCode.setText(code);
                type = "NGTC";
                checkStatus();
                break;
            case R.id.search:
                // The result page gets a fixed title and the URL built from the current type, no
                // and code.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title","查询结果");
                intent.putExtra("url",getUrl());
                startActivity(intent);
                break;
            case R.id.right_button:
                showWindowTop(this,rightButton,false,"");
                break;
        }
    }
}
