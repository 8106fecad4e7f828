/*
 * Binds the icon and container views of a diamond-shape item to DiamondShapeAdapter.ViewHolder by
 * finding each required id through the finder and casting it. unbind nulls both fields.
 */
package com.valmevex.diamond.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class DiamondShapeAdapter$ViewHolder$$ViewBinder<T extends DiamondShapeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.diamond_icon, "field 'diamondIcon'");
    target.diamondIcon = finder.castView(view, R.id.diamond_icon, "field 'diamondIcon'");
    view = finder.findRequiredView(source, R.id.item_shape, "field 'itemShape'");
    target.itemShape = finder.castView(view, R.id.item_shape, "field 'itemShape'");
  }

  @Override public void unbind(T target) {
    target.diamondIcon = null;
    target.itemShape = null;
  }
}
