/*
 * An EditText that replaces normal text drawing. Since onDraw never calls super, typed digits
 * never appear; instead it paints a rounded border, five dividers and one dot per entered
 * character. Input is limited to six numeric characters, and the cursor is hidden.
 */
package com.valmevex.diamond.widget.passwordview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6 位支付密码输入框：6 个方格，每输入一位显示一个圆点
 */
public class PasswordInputView extends EditText {
    private static final int LENGTH = 6;
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps the text at LENGTH, so the number of dots never exceeds the
        // number of boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(0xFFCCCCCC);
        dotPaint.setColor(0xFF333333);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // The border is inset by half the stroke width so the whole stroke stays inside the view;
        // at density 2 the stroke is 2px and the inset is 1px.
        float half = density / 2;
        canvas.drawRoundRect(new RectF(half, half, width - half, height - half), 3 * density, 3 * density, borderPaint);
        // At a width of 600px the boxes are 100px wide, the dividers fall at 100 through 500, and
        // the third dot is centered at 250.
        float boxWidth = width / LENGTH;
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(boxWidth * i, 0, boxWidth * i, height, borderPaint);
        }
        int count = getText().length();
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(boxWidth * i + boxWidth / 2, height / 2, 5 * density, dotPaint);
        }
    }
}
