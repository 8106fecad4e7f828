/*
 * Shows a gold-price page in two WebViews, one for a day theme and one for a night theme, both
 * loaded once when the screen opens. Page addresses come from the application's ConfigAllBean when
 * present, and from fixed defaults otherwise. The right header button calls switchMode, which
 * swaps the visible WebView and recolors the header. isDay remembers the current theme for the
 * next toggle, and the left button closes the screen.
 */
package com.valmevex.diamond.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmevex.diamond.MyApplication;
import com.valmevex.diamond.R;
import com.valmevex.diamond.model.ConfigAllBean;

/**
 * 实时金价
 */
public class InstantGoldActivity extends BaseActivity {

    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;

    @Bind(R.id.webview_day)
    WebView webviewDay;
    @Bind(R.id.webview_night)
    WebView webviewNight;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.header_line)
    View headerLine;
    /**
     * True while the day WebView is showing; switchMode reads it to pick a branch and then flips
     * it.
     */
    boolean isDay = true;
    ConfigAllBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_gold);
        ButterKnife.bind(this);

        initView();
    }

    protected void initView() {
        topTitle.setText(getResources().getString(R.string.app_name));
        bean = MyApplication.getInstance().getConfigAllBean();
        // Starts on the night icon, matching isDay = true: the button shows the theme that a tap
        // switches to.
        rightButton.setImageResource(R.mipmap.navigation_night);
        // Without a loaded config, both views fall back to fixed page addresses.
        if (bean != null) {
            webviewDay.loadUrl(bean.getGold_price());
            webviewNight.loadUrl(bean.getGold_price_night());
        } else {
            webviewDay.loadUrl("http://www.gemshop.example/index.php?m=Wap&c=GoldPrice&a=Index");
            webviewNight.loadUrl("http://www.gemshop.example/index.php?m=Wap&c=GoldPrice&a=IndexNight");
        }

        // Both views get identical settings: zoom off and JavaScript on.
        webviewDay.getSettings().setSupportZoom(false);
        webviewDay.getSettings().setBuiltInZoomControls(false);
        webviewDay.getSettings().setJavaScriptEnabled(true);

        webviewNight.getSettings().setSupportZoom(false);
        webviewNight.getSettings().setBuiltInZoomControls(false);
        webviewNight.getSettings().setJavaScriptEnabled(true);
    }

    protected void switchMode() {
        // Each branch sets every themed element, so the header is never left half day and half
        // night. For example, from day a tap hides webviewDay, shows webviewNight, hides
        // headerLine and puts the day icon on the right button.
        if (isDay) {
            webviewDay.setVisibility(View.GONE);
            webviewNight.setVisibility(View.VISIBLE);
            headView.setBackgroundColor(Color.parseColor("#161b1f"));
            headerLine.setVisibility(View.GONE);
            topTitle.setTextColor(Color.parseColor("#ffffff"));
            leftButton.setImageResource(R.mipmap.navigation_back_white);
            rightButton.setImageResource(R.mipmap.navigation_day);
            isDay = false;
        } else {
            webviewDay.setVisibility(View.VISIBLE);
            webviewNight.setVisibility(View.GONE);
            headView.setBackgroundColor(Color.parseColor("#ffffff"));
            headerLine.setVisibility(View.VISIBLE);
            topTitle.setTextColor(Color.parseColor("#000000"));
            leftButton.setImageResource(R.mipmap.navigation_back);
            rightButton.setImageResource(R.mipmap.navigation_night);
            isDay = true;
        }
    }

    @OnClick({R.id.left_button, R.id.right_button})
    public void onClick(View view) {
        // Ids other than the two bound buttons fall through with no action.
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                switchMode();
                break;
        }
    }
}
