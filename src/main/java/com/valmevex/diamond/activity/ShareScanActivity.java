/*
 * Shows the user's personal share QR code and sends share actions to WeChat, QQ or Weibo. On
 * creation the code image is built from a stored share URL. When none is stored yet, the URL is
 * fetched from the server and then stored for later visits. The share button opens a ShareDialog,
 * and the resulting ShareEvent arrives over EventBus, which is why the activity registers in
 * initView and unregisters in onDestroy. setShareInfo runs before each share call because it fills
 * the share fields from the stored config. QQ results come back through onActivityResult into
 * BaseUiListener.
 */
package com.valmevex.diamond.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.valmevex.diamond.R;
import com.valmevex.diamond.callback.JsonCallback;
import com.valmevex.diamond.dialog.ShareDialog;
import com.valmevex.diamond.eventbus.CommonEvent;
import com.valmevex.diamond.eventbus.ShareEvent;
import com.valmevex.diamond.model.ConfigBean;
import com.valmevex.diamond.utils.StringUtil;
import com.valmevex.diamond.utils.ToastUtils;
import com.valmevex.diamond.zxing.CaptureActivity;
import com.valmevex.diamond.zxing.common.QRCodeUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareScanActivity extends BaseActivity {


    @Bind(R.id.left_button)
    ImageView leftButton;
    @Bind(R.id.top_title)
    TextView topTitle;
    @Bind(R.id.right_button)
    ImageView rightButton;
    @Bind(R.id.scan_logo)
    ImageView scanLogo;
    /**
     * Set only when a QQ share starts; onActivityResult forwards results only while it is
     * non-null.
     */
    IUiListener uiListener;
    /**
     * logo is the app icon passed into the QR encoder, and bitmap is the code image shown in
     * scanLogo; onDestroy recycles both.
     */
    Bitmap logo = null;
    Bitmap bitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_scan);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        EventBus.getDefault().register(this);
        topTitle.setText(getResources().getString(R.string.share_tip3));
        rightButton.setImageResource(R.mipmap.navigation_capture);
        logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app);
        // The stored URL acts as a cache: after the first successful fetch, later visits build the
        // code without a network call.
        String share_url = sp.getStringValue("share_url");
        if (!StringUtil.isEmpty(share_url)) {
            creatQCode(share_url);
        } else {
            getShareQrcode();
        }
    }

    private void getShareQrcode() {
        // With REQUEST_FAILED_READ_CACHE, a failed request falls back to an earlier cached
        // response, so the code can still appear offline once a fetch has succeeded.
        OkHttpUtils.post("https://www.shop.example/index.php?m=ApiUser&c=Share&a=Qrcode")
                .tag(this)
                .params("user_id", getUser_id())
                .params("user_token", getUser_token())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<String>(String.class) {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) {
                        if (!StringUtil.isEmpty(s)) {
                            // Invalid JSON is only logged, leaving the code image blank and
                            // nothing stored.
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String share_qrcode_url = jsonObject.optString("share_url");
                                sp.putStringValue("share_url", share_qrcode_url);
                                creatQCode(share_qrcode_url);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void creatQCode(String url) {
        try {
            // Encodes the URL into a QR bitmap together with the app icon; on a WriterException
            // the image view keeps whatever it showed before.
            bitmap = QRCodeUtil.createCode(this, url, logo);
            scanLogo.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves all four click sources bound by the view binder and dispatches on view
     * id. right_button opens the scanner and right_title opens the scan help screen.
     */
    @OnClick({R.id.left_button, R.id.right_button, R.id.right_title, R.id.btn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.right_button:
                Intent i = new Intent(this, CaptureActivity.class);
                startActivity(i);
                break;
            case R.id.right_title:
                startActivity(new Intent(this, ScanHelpActivity.class));
                break;
            case R.id.btn_share:
                new ShareDialog(this, "").show();
                break;
        }
    }

    /**
     * 设置分享信息
     */
    private void setShareInfo() {
        // Requires a stored config that contains share.app, because the parsed result is read
        // without null checks.
        String config = sp.getStringValue("config");
        ConfigBean configBean = new Gson().fromJson(config, ConfigBean.class);
        share_title = configBean.getShare().getApp().getTitle();
        share_content = configBean.getShare().getApp().getDes();
        share_url = configBean.getShare().getApp().getPic();
        // Appends the current user id to the configured link as an id query parameter.
        share_target = configBean.getShare().getApp().getUrl() + "&id=" + getUser_id();
    }


    @Subscribe
    public void onEvent(CommonEvent event) {
    }


    /**
     * type selects the channel. 1 and 3 both call shareToWeiXin, with false and true respectively.
     * 2 shares to QQ with a fresh listener. 4 hands the four share fields to WeiboShareActivity as
     * extras. Any other type does nothing.
     */
    @Subscribe
    public void onEvent(ShareEvent event) {
        if (event.action.equals("")) {
            setShareInfo();
            if (event.type == 1) {
                shareToWeiXin(false);
            } else if (event.type == 2) {
                uiListener = new BaseUiListener();
                shareToQQ(false, uiListener);
            } else if (event.type == 3) {
                shareToWeiXin(true);
            } else if (event.type == 4) {
                Intent intent = new Intent(this, WeiboShareActivity.class);
                intent.putExtra("share_title", share_title);
                intent.putExtra("share_content", share_content);
                intent.putExtra("share_url", share_url);
                intent.putExtra("share_target", share_target);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK result is passed on only after a QQ share has been started here, so
        // BaseUiListener can show its toast.
        if (mTencent != null && uiListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each bitmap is recycled once and its field cleared, so the null and isRecycled checks
        // stop a repeated call from recycling twice.
        if (logo != null && !logo.isRecycled()) {
            logo.recycle();
            logo = null;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
    }

    /***
     * 分享QQ回掉
     */
    class BaseUiListener implements IUiListener {

        /**
         * Each QQ share outcome (complete, error or cancel) maps to its own short toast; the
         * result object and the error details are not used.
         */
        @Override
        public void onComplete(Object o) {
            ToastUtils.showShort(ShareScanActivity.this, R.string.toast_40);
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showShort(ShareScanActivity.this, R.string.toast_41);
        }

        @Override
        public void onCancel() {
            ToastUtils.showShort(ShareScanActivity.this, R.string.toast_42);
        }
    }

}
