// Stand-in for the QQ SDK's Tencent (QQ is not on this device): keeps the last shared Bundle and reports each share as done to its listener on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    private static Bundle lastShared;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static Bundle getLastShared() {
        return lastShared;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private void share(Bundle params, final IUiListener listener) {
        lastShared = params;
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Unlike the QQ SDK, which hands the share to QQ, this always reports success with ret 0.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }

    // 分享结果已直接回调，不经过 onActivityResult
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
