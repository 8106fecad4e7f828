/*
 * Stores string values in the private preferences file named "diamond", through one shared
 * instance bound to the application context. Writes use apply(), which updates the in-memory map
 * at once and saves to disk in the background, so a read right after a put already sees the new
 * value.
 */
package com.valmevex.diamond.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {

    private static SharedPreferencesHelper instance;

    private Context context;
    private SharedPreferences sp;

    /**
     * Private, so instances come only from getInstance, which always passes the application
     * context rather than an Activity.
     */
    private SharedPreferencesHelper(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("diamond", Context.MODE_PRIVATE);
    }

    //同一 Application 共用一个实例; Application 换了(新进程/新测试)就重建
    public static synchronized SharedPreferencesHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new SharedPreferencesHelper(app);
        }
        return instance;
    }

    //没有的键返回 ""
    public String getStringValue(String key) {
        return sp.getString(key, "");
    }

    public void putStringValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
