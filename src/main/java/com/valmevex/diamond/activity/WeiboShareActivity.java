/*
 * Has no layout of its own. onCreate passes the title, content, url and target extras to the Sina
 * Weibo share API. When the callback reports completion, it shows a toast, posts a CommonEvent on
 * the default EventBus and closes the screen.
 */
package com.valmevex.diamond.activity;

import android.os.Bundle;

import com.sina.weibo.sdk.IWeiboShareAPI;
import com.sina.weibo.sdk.WeiboShareSDK;
import com.valmevex.diamond.R;
import com.valmevex.diamond.eventbus.CommonEvent;
import com.valmevex.diamond.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享到新浪微博，完成后发 CommonEvent 由来源页面记录分享
 */
public class WeiboShareActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWeiboShareAPI api = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        // Each extra is read from the launching Intent; if one is absent, null is passed for it.
        api.sendRequest(this, getIntent().getStringExtra("share_title"), getIntent().getStringExtra("share_content"),
                getIntent().getStringExtra("share_url"), getIntent().getStringExtra("share_target"),
                new IWeiboShareAPI.Callback() {
                    @Override
                    public void onComplete() {
                        ToastUtils.showShort(WeiboShareActivity.this, R.string.toast_40);
                        // The posted event carries no data, so subscribers react only to its
                        // arrival.
                        EventBus.getDefault().post(new CommonEvent());
                        // This is the only place the screen calls finish, so it stays open until
                        // onComplete runs.
                        finish();
                    }
                });
    }
}
