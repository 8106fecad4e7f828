// Stand-in for ConvenientBanner: pages built by a Holder in a ViewPager, a row of indicator dots, optional timed page turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends LinearLayout {
    private ViewPager mViewPager;
    private LinearLayout mIndicatorRow;
    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mHolderCreator;
    private int[] mIndicatorIds;
    private OnItemClickListener mOnItemClickListener;
    private boolean mCanLoop = true;
    private long mTurningTime;
    private final Handler mHandler = new Handler();

    /**
     * Unlike the library, which stops turning on touch down and starts again on release, this
     * timer keeps running while the user drags the pager.
     */
    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= mDatas.size()) {
                if (!mCanLoop) {
                    return;
                }
                next = 0;
            }
            mViewPager.setCurrentItem(next);
            mHandler.postDelayed(this, mTurningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout frame = new FrameLayout(context);
        mViewPager = new ViewPager(context);
        frame.addView(mViewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorRow = new LinearLayout(context);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        mIndicatorRow.setPadding(padding, padding, padding, padding);
        frame.addView(mIndicatorRow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas = datas;
        mViewPager.setAdapter(new BannerAdapter());
        buildIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] drawableIds) {
        mIndicatorIds = drawableIds;
        buildIndicator();
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public ConvenientBanner startTurning(long turningTime) {
        stopTurning();
        mTurningTime = turningTime;
        mHandler.postDelayed(mTurnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        mHandler.removeCallbacks(mTurnTask);
    }

    private void buildIndicator() {
        mIndicatorRow.removeAllViews();
        if (mIndicatorIds == null) {
            return;
        }
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            mIndicatorRow.addView(dot, params);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (mIndicatorIds == null) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < mIndicatorRow.getChildCount(); i++) {
            ((ImageView) mIndicatorRow.getChildAt(i)).setImageResource(mIndicatorIds[i == current ? 1 : 0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        /**
         * The count is just the data size, so a swipe stops at the first and last page even with
         * loop on, whereas the library lets a swipe wrap round; here only the timed turn wraps, by
         * jumping back to page 0.
         */
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View page = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, mDatas.get(position));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
