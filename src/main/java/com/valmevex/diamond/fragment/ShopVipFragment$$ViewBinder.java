/*
 * Binds the three annotated views of a ShopVipFragment and later clears them. bind looks up each
 * required view by id in the inflated tree, casts it into the matching field of the target, and
 * gives the apply button a click listener that calls the fragment's onClick. unbind nulls the same
 * three fields, so the fragment must not touch them afterwards.
 */
package com.valmevex.diamond.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.valmevex.diamond.R;

public class ShopVipFragment$$ViewBinder<T extends ShopVipFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_vip, "field 'shopVip'");
    target.shopVip = finder.castView(view, R.id.shop_vip, "field 'shopVip'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.action_apply, "field 'actionApply' and method 'onClick'");
    target.actionApply = finder.castView(view, R.id.action_apply, "field 'actionApply'");
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // start two apply requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.shopVip = null;
    target.recyclerView = null;
    target.actionApply = null;
  }
}
