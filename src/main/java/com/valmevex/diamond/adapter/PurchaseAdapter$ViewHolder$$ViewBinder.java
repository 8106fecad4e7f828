/*
 * Wires ten views of a purchase row into the matching PurchaseAdapter.ViewHolder fields, and
 * releases them again. bind finds each view in source by id through the ButterKnife finder,
 * failing with the quoted description if it is missing. It then casts the view to the field's
 * type. unbind nulls every field.
 */
package com.valmevex.diamond.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class PurchaseAdapter$ViewHolder$$ViewBinder<T extends PurchaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_tip, "field 'orderTip'");
    target.orderTip = finder.castView(view, R.id.order_tip, "field 'orderTip'");
    view = finder.findRequiredView(source, R.id.shop_view, "field 'shopView'");
    target.shopView = finder.castView(view, R.id.shop_view, "field 'shopView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.statusView = finder.castView(view, R.id.status_view, "field 'statusView'");
    view = finder.findRequiredView(source, R.id.shop_logo, "field 'shopLogo'");
    target.shopLogo = finder.castView(view, R.id.shop_logo, "field 'shopLogo'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.order_status, "field 'orderStatus'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.orderTime = finder.castView(view, R.id.order_time, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.order_details, "field 'orderDetails'");
    target.orderDetails = finder.castView(view, R.id.order_details, "field 'orderDetails'");
    // The holder declares its own itemView field, which hides the inherited
    // RecyclerView.ViewHolder.itemView. Through this target type the assignment reaches the
    // LinearLayout with id item_view, not the row root.
    view = finder.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemView = finder.castView(view, R.id.item_view, "field 'itemView'");
  }

  /**
   * Must clear the same ten fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.orderTip = null;
    target.shopView = null;
    target.statusView = null;
    target.shopLogo = null;
    target.shopName = null;
    target.orderStatus = null;
    target.recyclerView = null;
    target.orderTime = null;
    target.orderDetails = null;
    target.itemView = null;
  }
}
