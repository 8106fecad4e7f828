// Stand-in for the Baidu map SDK's SDKInitializer (no map server here): keeps the app context, which BitmapDescriptorFactory decodes resources with.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
