/*
 * Connects the four view fields of OrderItemAdapter.ViewHolder to views in an inflated order row
 * and disconnects them again; the holder's fields stay null until bind has run and again after
 * unbind.
 */
package com.valmevex.diamond.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class OrderItemAdapter$ViewHolder$$ViewBinder<T extends OrderItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking one of these ids fails here, and castView
    // converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.goods_icon, "field 'goodsIcon'");
    target.goodsIcon = finder.castView(view, R.id.goods_icon, "field 'goodsIcon'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.diamond_icon, "field 'diamondIcon'");
    target.diamondIcon = finder.castView(view, R.id.diamond_icon, "field 'diamondIcon'");
  }

  @Override
  public void unbind(T target) {
    target.goodsIcon = null;
    target.goodsPrice = null;
    target.goodsNum = null;
    target.diamondIcon = null;
  }
}
