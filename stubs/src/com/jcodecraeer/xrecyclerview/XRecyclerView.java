// Stand-in for XRecyclerView: a RecyclerView with header rows, an empty view, pull-to-refresh and load-more at the end.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class XRecyclerView extends RecyclerView {

    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mScrolled;
    private View mEmptyView;
    private int mHeaderCount;
    private float mDownY;
    private float mPullStartY;
    private final int mPullDistance;
    private final int mTouchSlop;

    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }
    };

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = (int) (50 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    // 加载动画样式、箭头图片只影响外观，这里不画
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        if (refreshing && mLoadingListener != null) mLoadingListener.onRefresh();
    }

    public void refreshComplete() {
        mRefreshing = false;
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    public void addHeaderView(View header) {
        addView(header, mHeaderCount++);
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    public int findFirstVisibleItemPosition() {
        return findFirstVisibleItem();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(mEmptyObserver);
        super.setAdapter(adapter);
        adapter.registerAdapterDataObserver(mEmptyObserver);
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (mEmptyView == null || getAdapter() == null) return;
        boolean empty = getAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    // 观察手势（不拦截，滚动交给 RecyclerView）：在顶部下拉超过 50dp 松手即刷新；在底部上拉即加载更多
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        boolean handled = super.dispatchTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mPullStartY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (canScrollVertically(-1)) mPullStartY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (e.getY() - mPullStartY > mPullDistance && !canScrollVertically(-1)
                        && mPullRefreshEnabled && !mRefreshing && mLoadingListener != null) {
                    mRefreshing = true;
                    mLoadingListener.onRefresh();
                } else if (mDownY - e.getY() > mTouchSlop && !canScrollVertically(1)) {
                    loadMore();
                }
                break;
        }
        return handled;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        mScrolled = true;
        if (!canScrollVertically(1)) loadMore();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mScrolled && !canScrollVertically(1)) loadMore();
    }

    private void loadMore() {
        if (mLoadingListener == null || !mLoadingMoreEnabled || mLoadingMore || mRefreshing
                || getAdapter() == null || getAdapter().getItemCount() == 0) return;
        mLoadingMore = true;
        mScrolled = false;
        mLoadingListener.onLoadMore();
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }
}
