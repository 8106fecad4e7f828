/*
 * Binds the views of a goods-list row to the footprint holder by resource id and clears them on
 * unbind. goodsTag is a container that the adapter later fills with tag views, not a text field.
 */
package com.valmevex.diamond.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class FootPrintAdapter$ViewHolder$$ViewBinder<T extends FootPrintAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if its id is absent from the source view; castView then converts the view
   * to the declared field type, using the quoted description in any error. All eight fields are
   * assigned in layout-id order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemView = finder.castView(view, R.id.item_view, "field 'itemView'");
    view = finder.findRequiredView(source, R.id.goods_icon, "field 'goodsIcon'");
    target.goodsIcon = finder.castView(view, R.id.goods_icon, "field 'goodsIcon'");
    view = finder.findRequiredView(source, R.id.goods_weight, "field 'goodsWeight'");
    target.goodsWeight = finder.castView(view, R.id.goods_weight, "field 'goodsWeight'");
    view = finder.findRequiredView(source, R.id.goods_address, "field 'goodsAddress'");
    target.goodsAddress = finder.castView(view, R.id.goods_address, "field 'goodsAddress'");
    view = finder.findRequiredView(source, R.id.goods_quality, "field 'goodsQuality'");
    target.goodsQuality = finder.castView(view, R.id.goods_quality, "field 'goodsQuality'");
    view = finder.findRequiredView(source, R.id.goods_tag, "field 'goodsTag'");
    target.goodsTag = finder.castView(view, R.id.goods_tag, "field 'goodsTag'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_sale, "field 'goodsSale'");
    target.goodsSale = finder.castView(view, R.id.goods_sale, "field 'goodsSale'");
  }

  /**
   * Nulls the eight fields assigned in bind, so the holder keeps no references to the row's views
   * after release.
   */
  @Override public void unbind(T target) {
    target.itemView = null;
    target.goodsIcon = null;
    target.goodsWeight = null;
    target.goodsAddress = null;
    target.goodsQuality = null;
    target.goodsTag = null;
    target.goodsPrice = null;
    target.goodsSale = null;
  }
}
