// Stand-in for the WeChat SDK's WXAPIFactory (WeChat is not on this device): the API it makes says WeChat is there,
// keeps the last request sent and, as WeChat does, reports it done to the app's <package>.wxapi.WXEntryActivity.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static BaseReq lastReq;

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                lastReq = req;
                Intent result = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
                result.putExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
                context.startActivity(result.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", 0);
                handler.onResp(resp);
                return true;
            }
        };
    }

    public static BaseReq getLastReq() {
        return lastReq;
    }
}
