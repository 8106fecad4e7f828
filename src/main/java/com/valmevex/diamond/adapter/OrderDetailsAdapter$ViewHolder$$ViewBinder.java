/*
 * Resolves the seven views of an order-goods row by id, casts each one to its field's type and
 * assigns it on the OrderDetailsAdapter holder. unbind sets the same seven fields back to null.
 */
package com.valmevex.diamond.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class OrderDetailsAdapter$ViewHolder$$ViewBinder<T extends OrderDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A row layout missing any of these ids fails here with the quoted field name. Both image ids
   * must be present even though each row shows only one of them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_icon, "field 'goodsIcon'");
    target.goodsIcon = finder.castView(view, R.id.goods_icon, "field 'goodsIcon'");
    view = finder.findRequiredView(source, R.id.diamond_icon, "field 'diamondIcon'");
    target.diamondIcon = finder.castView(view, R.id.diamond_icon, "field 'diamondIcon'");
    view = finder.findRequiredView(source, R.id.goods_quality, "field 'goodsQuality'");
    target.goodsQuality = finder.castView(view, R.id.goods_quality, "field 'goodsQuality'");
    view = finder.findRequiredView(source, R.id.goods_weight, "field 'goodsWeight'");
    target.goodsWeight = finder.castView(view, R.id.goods_weight, "field 'goodsWeight'");
    view = finder.findRequiredView(source, R.id.goods_desc, "field 'goodsDesc'");
    target.goodsDesc = finder.castView(view, R.id.goods_desc, "field 'goodsDesc'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
  }

  /**
   * Clears every field assigned in bind, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.goodsIcon = null;
    target.diamondIcon = null;
    target.goodsQuality = null;
    target.goodsWeight = null;
    target.goodsDesc = null;
    target.goodsNum = null;
    target.goodsPrice = null;
  }
}
