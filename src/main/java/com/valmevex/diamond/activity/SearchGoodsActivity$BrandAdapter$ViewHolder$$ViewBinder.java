/*
 * Looks up the image, root_view and background_view views inside a brand grid row and stores them
 * in the row holder's fields. unbind sets the same three fields to null.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class SearchGoodsActivity$BrandAdapter$ViewHolder$$ViewBinder<T extends SearchGoodsActivity.BrandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the view to be present in the row layout; the string names the field in
    // any error.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.background_view, "field 'backgroundView'");
    target.backgroundView = finder.castView(view, R.id.background_view, "field 'backgroundView'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.rootView = null;
    target.backgroundView = null;
  }
}
