// Stand-in for FlycoDialog's BottomBaseDialog: a BaseDialog pinned to the bottom of the screen at full width.
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    // animateView 只用于动画，这里不播放
    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        widthScale(1f);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
