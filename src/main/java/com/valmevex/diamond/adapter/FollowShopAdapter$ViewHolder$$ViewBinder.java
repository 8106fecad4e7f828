/*
 * Finds the shop icon, shop name, clickable row container and checkbox of a followed-shop row by
 * id. It casts each to its field's type and assigns it to the holder, and unbind nulls the same
 * four fields.
 */
package com.valmevex.diamond.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.component.CircleImageView;

public class FollowShopAdapter$ViewHolder$$ViewBinder<T extends FollowShopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_icon, "field 'shopIcon'");
    target.shopIcon = finder.castView(view, R.id.shop_icon, "field 'shopIcon'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemView = finder.castView(view, R.id.item_view, "field 'itemView'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  /**
   * Releases the view references taken in bind.
   */
  @Override public void unbind(T target) {
    target.shopIcon = null;
    target.shopName = null;
    target.itemView = null;
    target.checkbox = null;
  }
}
