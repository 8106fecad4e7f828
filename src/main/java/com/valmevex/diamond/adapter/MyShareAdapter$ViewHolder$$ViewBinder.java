/*
 * Connects a MyShareAdapter.ViewHolder to the five views of one share row and releases them. bind
 * finds each id in the source, casts it to the field's type and stores it, failing with the quoted
 * field name if a view is missing. unbind nulls all five fields again.
 */
package com.valmevex.diamond.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class MyShareAdapter$ViewHolder$$ViewBinder<T extends MyShareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.share_time, "field 'shareTime'");
    target.shareTime = finder.castView(view, R.id.share_time, "field 'shareTime'");
    view = finder.findRequiredView(source, R.id.share_tip, "field 'shareTip'");
    target.shareTip = finder.castView(view, R.id.share_tip, "field 'shareTip'");
    view = finder.findRequiredView(source, R.id.shop_icon, "field 'shopIcon'");
    // shop_icon must be a CircleImageView in the row layout, since the cast follows the holder's
    // field type.
    target.shopIcon = finder.castView(view, R.id.shop_icon, "field 'shopIcon'");
    view = finder.findRequiredView(source, R.id.goods_icon, "field 'goodsIcon'");
    target.goodsIcon = finder.castView(view, R.id.goods_icon, "field 'goodsIcon'");
    view = finder.findRequiredView(source, R.id.share_desc, "field 'shareDesc'");
    target.shareDesc = finder.castView(view, R.id.share_desc, "field 'shareDesc'");
  }

  @Override public void unbind(T target) {
    target.shareTime = null;
    target.shareTip = null;
    target.shopIcon = null;
    target.goodsIcon = null;
    target.shareDesc = null;
  }
}
