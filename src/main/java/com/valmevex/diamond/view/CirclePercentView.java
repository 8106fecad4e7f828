/*
 * Draws a three-slice pie ring for good, bad and middle review shares over a background disc.
 * setCurrentPercent turns the two given percentages into whole-degree sweeps and invalidates.
 * onDraw then paints the background circle, the good, bad and middle wedges in turn from the
 * running endAngle, an inner disc in the background colour that hollows the wedges into a ring,
 * and a thin grey border. onMeasure sets the centre, the size and in one case the radius that
 * onDraw relies on.
 */
package com.valmevex.diamond.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valmevex.diamond.R;
import com.valmevex.diamond.utils.DensityUtil;

public class CirclePercentView extends View {

    private int goodColor = 0xFFD0151C; //好评颜色
    private int  roundColor = 0xFFCCCCCC; //圆环颜色
    private int middleColor = 0XFF09AAC7; //中间评颜色
    private int badColor = 0XFF0AC785;//差评颜色
    private int mBgColor = 0XFFFFFFFF; //最外面背景颜色
    /**
     * Start angle of the next wedge, in degrees clockwise from 3 o'clock. 180 puts the first wedge
     * at 9 o'clock.
     */
    private int endAngle = 180;
    private float mStripeWidth;
    private float mRadius; //外圆半径
    /**
     * Sweeps in whole degrees. goodAngle and badAngle come from setCurrentPercent, and onDraw
     * recomputes middleAngle as what is left of 360.
     */
    int goodAngle = 0;
    int badAngle = 0;
    int middleAngle = 0;
    private float x; //圆心的x坐标
    private float y;  //圆心的y坐标
    private int mWidth;
    private int mHeight;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute defaults are a 30 px stripe, a white background and a radius from
        // DensityUtil.dip2px(context, 100). onMeasure may later replace the radius.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentView, defStyleAttr, 0);
        mStripeWidth = array.getDimension(R.styleable.CirclePercentView_stripeWidth, 30);
        mBgColor = array.getColor(R.styleable.CirclePercentView_bgColor,0xFFFFFFFF);
        mRadius = array.getDimensionPixelSize(R.styleable.CirclePercentView_radius, DensityUtil.dip2px(context, 100));
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        /**
         * 强制宽高的情况
         */
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // With both dimensions exact, the radius follows the width alone, using integer
            // division: 301 px gives 150. The height only moves the centre's y.
            mRadius = widthSize / 2;
            x = widthSize / 2;
            y = heightSize / 2;
            mWidth = widthSize;
            mHeight = heightSize;
        }

        /**
         * 未强制宽高的情况
         */
        else {
            // Otherwise the offered sizes are ignored and the view asks for a square twice the
            // radius, centred at (radius, radius).
            mWidth = (int) (2 * mRadius);
            mHeight = (int) (2 * mRadius);
            x = mRadius;
            y = mRadius;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * Truncates percent × 3.6 to whole degrees, e.g. 33% gives 118.8, stored as 118.
     */
    private int getSweepAngle(int percent) { //获取扇形角度
        return (int) ((percent) * 3.6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        /**
         * 画父圆
         */
        Paint bgCirclePaint = new Paint();
        bgCirclePaint.setAntiAlias(true);
        bgCirclePaint.setColor(mBgColor);
        canvas.drawCircle(x, y, mRadius, bgCirclePaint);

        /**
         * 画扇形,三处
         */
        RectF rectF = new RectF(8,8,mWidth-8,mHeight-8);

        // Each wedge is drawn with useCenter true, so it is a filled slice reaching the centre.
        // Its sweep is one degree short, which leaves a one-degree gap before the next wedge.
        Paint goodArcPaint = new Paint();
        goodArcPaint.setAntiAlias(true);
        goodArcPaint.setColor(goodColor);
        canvas.drawArc(rectF, endAngle, goodAngle - 1, true, goodArcPaint);
        endAngle = endAngle + goodAngle;

        Paint badArcPaint = new Paint();
        badArcPaint.setAntiAlias(true);
        badArcPaint.setColor(badColor);
        canvas.drawArc(rectF, endAngle, badAngle - 1, true, badArcPaint);
        endAngle = endAngle + badAngle;
        /**
         * 中评的角度要根据好评和差评的角度计算
         */
        Paint middleArcPaint = new Paint();
        middleArcPaint.setColor(middleColor);
        middleArcPaint.setAntiAlias(true);
        // Because middle is the remainder, it absorbs the truncation: 33% and 33% give 118 + 118,
        // so middle gets 124.
        middleAngle = 360 - (goodAngle + badAngle);
        canvas.drawArc(rectF, endAngle, middleAngle - 1, true, middleArcPaint);
        // completes the full turn so the next draw starts at the same angle
        endAngle = endAngle + middleAngle;


        /**
         * 画子圆心
         */
        Paint circleInnerPaint = new Paint();
        circleInnerPaint.setAntiAlias(true); //设置画笔抗锯齿
        circleInnerPaint.setColor(mBgColor);
        // Must come after the wedges: this disc covers their inner part, leaving a ring
        // mStripeWidth thick.
        canvas.drawCircle(x,y,mRadius - mStripeWidth,circleInnerPaint);

        /**
         * 画边界
         */
        Paint roundPaint = new Paint();
        roundPaint.setColor(roundColor);
        roundPaint.setStyle(Paint.Style.STROKE);
        roundPaint.setStrokeWidth(2);
        roundPaint.setAntiAlias(true);
        // Inset by 2 px so the 2 px stroke, centred on the path, stays inside the outer radius.
        canvas.drawCircle(x, y, mRadius - 2, roundPaint);
    }

    /**
     * Stores the two sweeps and requests a redraw. The middle share is never passed in; it is
     * derived at draw time.
     */
    public void setCurrentPercent(int goodsPercent, int badPercent) { //得到好评百分比和差评百分比
        goodAngle = getSweepAngle(goodsPercent);
        badAngle = getSweepAngle(badPercent);
        invalidate();
    }
}
