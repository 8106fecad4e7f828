/*
 * Binds the fragment's recyclerView field to the view with id recyclerView when ButterKnife binds
 * a layout, failing through findRequiredView if that view is absent, and sets the field back to
 * null on unbind.
 */
package com.valmevex.diamond.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class ShopNewFragment$$ViewBinder<T extends com.valmevex.diamond.fragment.ShopNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
