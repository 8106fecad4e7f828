/*
 * A vertical layout whose scrollY runs from 0 to the header's measured height. It measures itself
 * taller than offered by that height, so once the header scrolls off, the rest fills the original
 * space. It takes over vertical drags that can still move the header. Upward drags qualify while
 * scrollY is below the maximum; downward drags qualify only when scrollY is above 0 and the
 * current page view is at its top. Drags and flings change scrollY through scrollTo, which clamps
 * the value and reports every position.
 */
package com.valmevex.diamond.widget.slidingtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 吸顶布局：第一个子 View 是头部。上滑先把头部滚走（scrollY 最多到头部高度），
 * 之后交给当前页的可滚动 View；下滑时该 View 到顶后再把头部拉回
 */
public class ScrollableLayout extends LinearLayout {
    private ScrollableHelper mHelper = new ScrollableHelper();
    private OnScrollListener mOnScrollListener;
    private Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    /**
     * Set on every measure pass from the header's height; it is the upper bound for scrollY.
     */
    private int maxY;
    private float mDownY;
    private float mLastY;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        // The first child is the header and must exist. It is measured with unbounded height to
        // get its full natural height whatever the parent allows.
        measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
        maxY = header.getMeasuredHeight();
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                // A new touch stops any running fling so the finger catches the content.
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // The check compares with the down point. Returning true sends the rest of the
                // gesture to onTouchEvent, and resetting mLastY first stops the slop distance from
                // becoming a jump.
                if (Math.abs(dy) > mTouchSlop
                        && ((dy < 0 && getScrollY() < maxY) || (dy > 0 && getScrollY() > 0 && mHelper.isTop()))) {
                    mLastY = ev.getY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive delta and raises scrollY; scrollTo clamps
                // the result.
                scrollBy(0, (int) (mLastY - ev.getY()));
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                // Velocity is negated because an upward swipe has negative velocity but must
                // increase scrollY; the fling is bounded to 0 through maxY.
                mScroller.fling(0, getScrollY(), 0, -(int) mVelocityTracker.getYVelocity(), 0, 0, 0, maxY);
                // Invalidating leads to computeScroll, which steps the scroller frame by frame.
                invalidate();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's current y and asks for another frame until the fling
        // ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy and flings both end up here, so clamping applies to every path; with maxY 300,
        // a target of 350 becomes 300, and the listener receives that clamped value.
        int target = Math.max(0, Math.min(maxY, y));
        super.scrollTo(x, target);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(target, maxY);
        }
    }

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }
}
