/*
 * Looks up the three views the fragment declares with @Bind: the recycler list, the tab bar
 * container and the horizontal scroller. Each is cast to its field's type through the finder, and
 * on unbind all three fields are set back to null. A missing id makes findRequiredView fail,
 * naming the field.
 */
package com.valmevex.diamond.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class ShopSquareFragment$$ViewBinder<T extends com.valmevex.diamond.fragment.ShopSquareFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tab_bar_content, "field 'tabBarContent'");
    target.tabBarContent = finder.castView(view, R.id.tab_bar_content, "field 'tabBarContent'");
    view = finder.findRequiredView(source, R.id.horiz_scroll, "field 'horizScroll'");
    target.horizScroll = finder.castView(view, R.id.horiz_scroll, "field 'horizScroll'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tabBarContent = null;
    target.horizScroll = null;
  }
}
