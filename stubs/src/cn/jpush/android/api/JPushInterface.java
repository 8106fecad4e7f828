// Stand-in for JPush (the push server is not rebuilt, so no push arrives): keeps the alias and tags the app registers and reports each registration done (code 0) on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    private static String alias;
    private static Set<String> tags;

    // 没有推送服务器：无需初始化
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    // null 表示不改动已登记的那一项
    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags,
                                       final TagAliasCallback callback) {
        if (newAlias != null) {
            alias = newAlias;
        }
        if (newTags != null) {
            tags = newTags;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, newAlias, newTags);
            }
        });
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return tags;
    }
}
