/*
 * Wires ten views of a refund-order row into the matching OrderRefundAdapter.ViewHolder fields,
 * and releases them again. bind looks up each view in source by resource id through the
 * ButterKnife finder. It then casts the view to the field's declared type. unbind clears every
 * field so the holder stops referencing the row's views.
 */
package com.valmevex.diamond.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class OrderRefundAdapter$ViewHolder$$ViewBinder<T extends OrderRefundAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls follows one pattern. findRequiredView fails with the quoted field
   * description when the id is absent from source. castView then converts the found view to the
   * field's type, so a layout with a mismatched view type fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.order_status, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.waiting_pay_view, "field 'waitingPayView'");
    target.waitingPayView = finder.castView(view, R.id.waiting_pay_view, "field 'waitingPayView'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.order_time, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.order_out_time, "field 'orderOutTime'");
    target.orderOutTime = finder.castView(view, R.id.order_out_time, "field 'orderOutTime'");
    view = finder.findRequiredView(source, R.id.shop_logo, "field 'shopLogo'");
    target.shopLogo = finder.castView(view, R.id.shop_logo, "field 'shopLogo'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.action_view, "field 'actionView'");
    target.actionView = finder.castView(view, R.id.action_view, "field 'actionView'");
  }

  /**
   * Must null the same ten fields that bind assigns; a field set in bind but left out here keeps
   * its view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.priceTv = null;
    target.totalPrice = null;
    target.orderStatus = null;
    target.waitingPayView = null;
    target.orderTime = null;
    target.orderOutTime = null;
    target.shopLogo = null;
    target.shopName = null;
    target.orderNum = null;
    target.actionView = null;
  }
}
