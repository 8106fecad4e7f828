/*
 * An activity started by the WeChat SDK to deliver a callback. onCreate passes its intent to a
 * WeChat API instance, which dispatches to onReq or onResp, and then finishes right away. Only a
 * successful response has an effect: it shows a toast and posts a CommonEvent on the default
 * EventBus for whichever screen subscribes.
 */
package com.valmevex.diamond.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valmevex.diamond.R;
import com.valmevex.diamond.eventbus.CommonEvent;
import com.valmevex.diamond.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：分享成功后发 CommonEvent 由来源页面记录分享
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied and other error codes are ignored without any feedback.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtils.showShort(this, R.string.toast_40);
            EventBus.getDefault().post(new CommonEvent());
        }
    }
}
