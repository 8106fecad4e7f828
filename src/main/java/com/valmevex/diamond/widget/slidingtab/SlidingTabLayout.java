/*
 * Builds a horizontally scrolling row of equal-width text tabs from a ViewPager's adapter and
 * keeps it in step with the pager. setViewPager has to come first: it makes this view the pager's
 * page-change listener, builds one tab per page whose click sets the pager's current item, and
 * paints the starting selection. Each page selection then recolors the tabs, scrolls the chosen
 * one toward the center and redraws, and onDraw puts the underline under the pager's current tab.
 * All three page callbacks are passed on to the listener from setOnPageChangeListener without a
 * null check, so that listener is expected to be set before pages change.
 */
package com.valmevex.diamond.widget.slidingtab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * ViewPager 的标签栏：每页一个标签（标题下可显示数量），选中页标签变红并画下划线
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Shared by the selected tab's text and the underline paint; every other tab uses
     * NORMAL_COLOR.
     */
    private static final int SELECTED_COLOR = 0xFFD0151C;
    private static final int NORMAL_COLOR = 0xFF333333;

    private LinearLayout mTabStrip;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private Paint mIndicatorPaint = new Paint();
    /**
     * Underline thickness is 2dp converted to whole pixels once, at construction; for example,
     * density 3 gives 6px.
     */
    private int mIndicatorHeight;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the strip to this view's width, so weighted tabs split it
        // evenly when they fit. Without setWillNotDraw(false), this ViewGroup would skip onDraw
        // and no underline would appear.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabStrip = new LinearLayout(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(SELECTED_COLOR);
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // This replaces any listener already on the pager; outside listeners are reached only
        // through the forwarding in the callbacks below.
        viewPager.setOnPageChangeListener(this);
        // Clearing first lets a second call rebuild the tabs for a new adapter instead of adding
        // duplicates.
        mTabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the strip.
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The pager may already be on a later page, so the selection is painted now rather than on
        // the next onPageSelected.
        updateTabs(viewPager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    // 标题下显示数量：counts 对应最后几个标签（店铺首页没有数量）
    public void invalidTabNum(List<String> counts) {
        PagerAdapter adapter = mViewPager.getAdapter();
        // Counts line up with the end of the tab row. With 4 tabs and 3 counts, first is 1, so tab
        // 1 gets counts[0], tab 3 gets counts[2], and tab 0 keeps its bare title. Each text is
        // rebuilt from the adapter title, so a repeat call replaces the count rather than
        // appending to it.
        int first = mTabStrip.getChildCount() - counts.size();
        for (int i = first; i < mTabStrip.getChildCount(); i++) {
            ((TextView) mTabStrip.getChildAt(i)).setText(adapter.getPageTitle(i) + "\n" + counts.get(i - first));
        }
    }

    private void updateTabs(int selected) {
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            ((TextView) mTabStrip.getChildAt(i)).setTextColor(i == selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
        View tab = mTabStrip.getChildAt(selected);
        // Subtracting half the spare width from the tab's left edge centers it. A 200px tab at
        // left 600 in a 400px view scrolls to 600 - 100 = 500.
        smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        // Triggers onDraw so the underline moves to the new tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The underline follows the pager's current item instead of a stored index; before
        // setViewPager there is no pager, so nothing is drawn.
        View tab = mViewPager == null ? null : mTabStrip.getChildAt(mViewPager.getCurrentItem());
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Tabs are updated before forwarding, so the outer listener already sees the new selection
        // on the tab row.
        updateTabs(position);
        mOnPageChangeListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mOnPageChangeListener.onPageScrollStateChanged(state);
    }
}
