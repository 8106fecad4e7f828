/*
 * Remembers which view on the current page scrolls. isTop reports true when none is registered or
 * when that view cannot scroll further up, which lets the header be pulled back down.
 */
package com.valmevex.diamond.widget.slidingtab;

import android.view.View;

/**
 * 记录 ScrollableLayout 当前页里可滚动的 View，并判断它是否已滚到顶部
 */
public class ScrollableHelper {
    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        mCurrentScrollableContainer = container;
    }

    public boolean isTop() {
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
