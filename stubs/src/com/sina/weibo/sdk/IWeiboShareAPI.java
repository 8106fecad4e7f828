// Stand-in for the Sina Weibo share SDK's IWeiboShareAPI: sends one web-page share; see WeiboShareSDK.
package com.sina.weibo.sdk;

import android.app.Activity;

public interface IWeiboShareAPI {

    void sendRequest(Activity activity, String title, String content, String imageUrl, String link, Callback callback);

    interface Callback {
        void onComplete();
    }
}
