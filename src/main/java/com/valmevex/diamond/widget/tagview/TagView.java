/*
 * A text view with fixed tag styling set once at construction: 10dp horizontal and 5dp vertical
 * padding, 13sp text and a gray text color.
 */
package com.valmevex.diamond.widget.tagview;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TagListView 中的单个标签
 */
public class TagView extends TextView {

    public TagView(Context context) {
        super(context);
        int padH = dp(10);
        int padV = dp(5);
        setPadding(padH, padV, padH, padV);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(0xFF666666);
    }

    private int dp(int value) {
        // The product is truncated to whole pixels; for example, 5dp at density 1.5 gives 7px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
