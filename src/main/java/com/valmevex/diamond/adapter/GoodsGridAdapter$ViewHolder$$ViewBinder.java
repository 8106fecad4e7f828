/*
 * Connects a GoodsGridAdapter.ViewHolder to the views of one grid item and releases them again.
 * bind looks up each of eight ids in the source through the finder, casts the view to the type of
 * the matching holder field and stores it there. The quoted field name only labels the error
 * raised when a view is absent. unbind sets the same eight fields back to null so the holder stops
 * referencing those views. bind must run before anything reads the fields.
 */
package com.valmevex.diamond.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class GoodsGridAdapter$ViewHolder$$ViewBinder<T extends GoodsGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so a layout without goods_icon stops
    // binding at this point instead of leaving a null field for later code to trip over.
    view = finder.findRequiredView(source, R.id.goods_icon, "field 'goodsIcon'");
    target.goodsIcon = finder.castView(view, R.id.goods_icon, "field 'goodsIcon'");
    view = finder.findRequiredView(source, R.id.goods_weight, "field 'goodsWeight'");
    target.goodsWeight = finder.castView(view, R.id.goods_weight, "field 'goodsWeight'");
    view = finder.findRequiredView(source, R.id.goods_quality, "field 'goodsQuality'");
    target.goodsQuality = finder.castView(view, R.id.goods_quality, "field 'goodsQuality'");
    view = finder.findRequiredView(source, R.id.goods_tag, "field 'goodsTag'");
    target.goodsTag = finder.castView(view, R.id.goods_tag, "field 'goodsTag'");
    view = finder.findRequiredView(source, R.id.goods_address, "field 'goodsAddress'");
    target.goodsAddress = finder.castView(view, R.id.goods_address, "field 'goodsAddress'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_sale, "field 'goodsSale'");
    target.goodsSale = finder.castView(view, R.id.goods_sale, "field 'goodsSale'");
    view = finder.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemView = finder.castView(view, R.id.item_view, "field 'itemView'");
  }

  @Override public void unbind(T target) {
    target.goodsIcon = null;
    target.goodsWeight = null;
    target.goodsQuality = null;
    target.goodsTag = null;
    target.goodsAddress = null;
    target.goodsPrice = null;
    target.goodsSale = null;
    target.itemView = null;
  }
}
