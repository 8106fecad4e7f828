/*
 * Connects the eleven view fields of OrderProduceAdapter.ViewHolder to an inflated produce-order
 * row and clears them again. ButterKnife.bind in the holder's constructor runs bind, and the
 * fields are null before that and after unbind.
 */
package com.valmevex.diamond.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class OrderProduceAdapter$ViewHolder$$ViewBinder<T extends OrderProduceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to ButterKnife.bind, and the finder searches for each id inside
   * it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for each lookup. Every id is required, so an item layout
    // lacking any of them makes findRequiredView throw, with the description string naming the
    // missing field in the error.
    View view;
    view = finder.findRequiredView(source, R.id.cart_nums, "field 'cartNums'");
    target.cartNums = finder.castView(view, R.id.cart_nums, "field 'cartNums'");
    view = finder.findRequiredView(source, R.id.cart_view, "field 'cartView'");
    target.cartView = finder.castView(view, R.id.cart_view, "field 'cartView'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.goods_icon, "field 'goodsIcon'");
    target.goodsIcon = finder.castView(view, R.id.goods_icon, "field 'goodsIcon'");
    view = finder.findRequiredView(source, R.id.diamond_icon, "field 'diamondIcon'");
    target.diamondIcon = finder.castView(view, R.id.diamond_icon, "field 'diamondIcon'");
    view = finder.findRequiredView(source, R.id.goods_sn, "field 'goodsSn'");
    target.goodsSn = finder.castView(view, R.id.goods_sn, "field 'goodsSn'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_desc, "field 'goodsDesc'");
    target.goodsDesc = finder.castView(view, R.id.goods_desc, "field 'goodsDesc'");
    view = finder.findRequiredView(source, R.id.cart_del, "field 'cartDel'");
    target.cartDel = finder.castView(view, R.id.cart_del, "field 'cartDel'");
    view = finder.findRequiredView(source, R.id.cart_num, "field 'cartNum'");
    target.cartNum = finder.castView(view, R.id.cart_num, "field 'cartNum'");
    view = finder.findRequiredView(source, R.id.cart_add, "field 'cartAdd'");
    target.cartAdd = finder.castView(view, R.id.cart_add, "field 'cartAdd'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, in the same order, so the holder no longer references
    // the row's views.
    target.cartNums = null;
    target.cartView = null;
    target.checkbox = null;
    target.goodsIcon = null;
    target.diamondIcon = null;
    target.goodsSn = null;
    target.goodsPrice = null;
    target.goodsDesc = null;
    target.cartDel = null;
    target.cartNum = null;
    target.cartAdd = null;
  }
}
