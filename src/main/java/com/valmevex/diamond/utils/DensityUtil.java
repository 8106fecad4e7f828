/*
 * Converts dp to pixels and reads the screen width in pixels.
 */
package com.valmevex.diamond.utils;

import android.app.Activity;
import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds positive values: 10dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
