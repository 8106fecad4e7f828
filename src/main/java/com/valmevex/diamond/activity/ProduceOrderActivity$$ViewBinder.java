/*
 * Binds the views of ProduceOrderActivity to its fields. Each layout id is looked up in the
 * source, cast to the field's type and stored on the target. The left and right buttons also get
 * click listeners that forward to target.onClick. bind must run after the layout is set, because
 * findRequiredView throws when an id is missing, naming the field in its message. unbind clears
 * the same thirteen fields, so the activity stops holding the views.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class ProduceOrderActivity$$ViewBinder<T extends com.valmevex.diamond.activity.ProduceOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One view variable is reused for every lookup. Each setOnClickListener call attaches to the
    // view found just before it, so moving a lookup between a find and its listener would attach
    // the handler to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on a button reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. Both buttons call the same
        // onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.bottomView = finder.castView(view, R.id.bottom_view, "field 'bottomView'");
    view = finder.findRequiredView(source, R.id.order_no, "field 'orderNo'");
    target.orderNo = finder.castView(view, R.id.order_no, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.add_time, "field 'addTime'");
    target.addTime = finder.castView(view, R.id.add_time, "field 'addTime'");
    view = finder.findRequiredView(source, R.id.spilt_time, "field 'spiltTime'");
    target.spiltTime = finder.castView(view, R.id.spilt_time, "field 'spiltTime'");
    view = finder.findRequiredView(source, R.id.pre_day, "field 'preDay'");
    target.preDay = finder.castView(view, R.id.pre_day, "field 'preDay'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.freight, "field 'freight'");
    target.freight = finder.castView(view, R.id.freight, "field 'freight'");
    // isSelectAll and submitCart get no listener here. The activity gives them the adapter's click
    // listener later, and only for orders whose is_produce_order is not 1.
    view = finder.findRequiredView(source, R.id.isSelectAll, "field 'isSelectAll'");
    target.isSelectAll = finder.castView(view, R.id.isSelectAll, "field 'isSelectAll'");
    view = finder.findRequiredView(source, R.id.submit_cart, "field 'submitCart'");
    target.submitCart = finder.castView(view, R.id.submit_cart, "field 'submitCart'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The listeners set in bind stay on the views.
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.recyclerView = null;
    target.bottomView = null;
    target.orderNo = null;
    target.addTime = null;
    target.spiltTime = null;
    target.preDay = null;
    target.totalPrice = null;
    target.freight = null;
    target.isSelectAll = null;
    target.submitCart = null;
  }
}
