/*
 * Shows the app's about screen. onCreate inflates the layout, binds views, then initView sets the
 * title and version text and copies link targets from the application's shared config bean into
 * string fields. onClick later reads those fields to choose where a tapped row leads: a web view
 * for the intro, statement, website and sina rows, the dialer for the phone row, and a follow
 * screen for the weixin row. The fields are filled once in initView, so links reflect the config
 * as it stood at creation; if the bean was null, the fields stay null and are passed on as they
 * are.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmevex.diamond.MyApplication;
import com.valmevex.diamond.R;
import com.valmevex.diamond.model.ConfigAllBean;

public class AboutUsActivity extends BaseActivity {

    /**
     * Extra keys that onClick attaches to the intents it starts.
     */
    public final static String TITLE    = "title";
    public final static String URL      = "url";

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.version_code)
    TextView versionCode;

    /**
     * Config snapshot taken from the application singleton in initView; when it is null, none of
     * the link fields below get set.
     */
    ConfigAllBean bean;
    private String introduce;
    private String statement;
    private String userguide;
    private String call;
    private String web_site;
    private String sina_url;
    private String weichat;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Views must be bound before initView runs, since it writes to topTitle and versionCode.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topTitle.setText(getResources().getString(R.string.common_tip64));
        versionCode.setText(getVersion());
        bean = MyApplication.getInstance().getConfigAllBean();
        if(bean != null){
            // Once bean is non-null, these chains expect the article and each of its entries to be
            // present.
            introduce = bean.getArticle().getIntroduce().getUrl();
            statement = bean.getArticle().getStatement().getUrl();
            userguide = bean.getArticle().getUserGuide().getUrl();
            // Prefixed with the tel: scheme so Uri.parse in onClick yields a dial URI, e.g. a
            // number 12345 becomes tel:12345.
            call = "tel:"+bean.getCompanyTel();
            web_site = bean.getHomePage();
            sina_url = bean.getWeibo();
            weichat = bean.getWechat();
        }
    }

    /**
     * Formats the installed versionName into the common_tip192 pattern; if the package lookup
     * throws, it formats 1.0.0 into the same pattern instead, so the label is still filled.
     */
    public String getVersion() {
        String version;
        try {
            PackageManager pm=getPackageManager();
            PackageInfo packageInfo=pm.getPackageInfo(getPackageName(), 0);
            String ver = packageInfo.versionName;
            version = String.format(getString(R.string.common_tip192),ver);
        }
        catch (Exception e) {
            e.printStackTrace();
            version = String.format(getString(R.string.common_tip192),"1.0.0");
        }
        return version;
    }



    /**
     * Single handler for all eight ids wired in the view binder; each case closes the screen,
     * shows the base-class popup next to rightButton, or starts another activity with the matching
     * link field.
     */
    @OnClick({R.id.left_button, R.id.right_button,R.id.about_intro,R.id.about_statement,R.id.about_phone,R.id.about_website,R.id.about_sina,R.id.about_weixin})
    public void onClick(View view) {
        Intent intent ;
        switch(view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this, rightButton, false, "");
                break;
            case R.id.about_intro:
                intent = new Intent(this,WebViewActivity.class);
                intent.putExtra(URL,introduce);
                startActivity(intent);
                break;
            case R.id.about_phone:
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse(call));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.about_website:
                intent = new Intent(this,WebViewActivity.class);
                intent.putExtra(URL,web_site);
                startActivity(intent);
                break;
            case R.id.about_sina:
                intent = new Intent(this,WebViewActivity.class);
                intent.putExtra(URL,sina_url);
                startActivity(intent);
                break;
            case R.id.about_weixin:
                // The weixin row goes to a different activity and, unlike the web-view rows, also
                // passes a title string from resources.
                intent = new Intent(this,FollowWeiXinActivity.class);
                intent.putExtra(TITLE,getString(R.string.common_tip189));
                intent.putExtra(URL,weichat);
                startActivity(intent);
                break;
            case R.id.about_statement:
                intent = new Intent(this,WebViewActivity.class);
                intent.putExtra(URL,statement);
                startActivity(intent);
                break;
        }
    }
}
