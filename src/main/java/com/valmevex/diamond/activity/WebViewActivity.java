/*
 * Shows a web page named by the launching intent inside a screen with a title bar. initView reads
 * the title, url and tag extras, picks where the title comes from, shows or hides the right
 * button, loads the address and keeps later link loads inside the same WebView. The back key steps
 * back through the WebView's history before it closes the screen.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmevex.diamond.R;
import com.valmevex.diamond.utils.StringUtil;

/**
 * description: Webview
 */
public class WebViewActivity extends BaseActivity {
    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.webview)
    WebView webview;

    /**
     * All three are read once from the intent extras in initView; tag only decides whether the
     * right button shows.
     */
    String title, url, tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        tag = getIntent().getStringExtra("tag");

        //标题处理
        if (!StringUtil.isEmpty(title)) {
            topTitle.setText(title);
        } else {
            // Without a title extra, the page's own title fills the header through webChromeClient
            // each time a page reports one.
            webview.setWebChromeClient(webChromeClient);
        }

        //协议页面不显示右侧按钮
        if (!StringUtil.isEmpty(tag) && tag.equals("agreement")) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
        }

        webview.loadUrl(url);
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setJavaScriptEnabled(true);
        // Loading the address in the same view and returning true keeps navigation within this
        // screen instead of handing links to another app.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }


    /**
     * Because this is a field initializer, the client already exists when initView runs from
     * onCreate.
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            topTitle.setText(title);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回按钮的时候判断有没有上一页
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.left_button, R.id.right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                showWindowTop(this,rightButton,false,"");
                break;
        }
    }
}
