/*
 * Looks up the single image view inside an inflated grid row and stores it on the row holder.
 * unbind clears that reference.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class ShopDetailsActivity$ShopDtAdapter$ViewHolder$$ViewBinder<T extends com.valmevex.diamond.activity.ShopDetailsActivity.ShopDtAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
