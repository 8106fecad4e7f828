package com.valmevex.diamond.fragment;

import com.valmevex.diamond.widget.slidingtab.ScrollableHelper;

/**
 * 店铺首页 ScrollableLayout 中的分页，子类给出可滚动的 View
 */
public abstract class ScrollAbleFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer {
}
