/*
 * Draws a timeline rail inside a vertical LinearLayout. The left padding is widened to leave room
 * for a line and for one dot level with each child.
 */
package com.valmevex.diamond.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 时间轴：左侧一条竖线，每个子项旁一个圆点（第一个为红色）
 */
public class UnderLineLinearLayout extends LinearLayout {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lineX;
    private int radius;

    public UnderLineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A LinearLayout without a background skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        lineX = (int) (20 * density);
        radius = (int) (5 * density);
        paint.setStrokeWidth(density);
        // The left padding is twice the rail's x; at density 2 the line sits at 40px and the
        // content starts at 80px.
        setPadding(lineX * 2, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Dots and line ends sit two radii below each child's top. With one child the line has
        // zero length and only its dot shows.
        int firstY = getChildAt(0).getTop() + radius * 2;
        int lastY = getChildAt(count - 1).getTop() + radius * 2;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(lineX, firstY, lineX, lastY, paint);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            paint.setColor(i == 0 ? 0xFFD0151C : 0xFFCCCCCC);
            canvas.drawCircle(lineX, child.getTop() + radius * 2, radius, paint);
        }
    }
}
