// Stand-in for the Sina Weibo share SDK: Weibo is a host that is not rebuilt, so a share is kept as the last one (lastShare) and reported done at once.
package com.sina.weibo.sdk;

import android.app.Activity;
import android.content.Context;

public class WeiboShareSDK {
    // 最近一次分享：标题、内容、图片地址、链接
    public static String[] lastShare;

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public void sendRequest(Activity activity, String title, String content, String imageUrl, String link, Callback callback) {
                lastShare = new String[]{title, content, imageUrl, link};
                callback.onComplete();
            }
        };
    }
}
