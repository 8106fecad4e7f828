/*
 * Binds StockOrderActivity's views: the title bar buttons and title, the goods list, the order
 * number and time labels, the price and freight labels, the pay button and the bottom bar. The
 * left button, right button and pay button also get a debounced click listener that forwards to
 * target.onClick. unbind clears every field bind set, so the activity no longer holds its views.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.valmevex.diamond.R;

public class StockOrderActivity$$ViewBinder<T extends StockOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view variable is reused for every lookup, so each listener must be attached right after
    // its cast, before view moves on to the next id.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The list is a library XRecyclerView; if the layout puts another view type at this id, the
    // cast fails while binding rather than later.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.order_no, "field 'orderNo'");
    target.orderNo = finder.castView(view, R.id.order_no, "field 'orderNo'");
    view = finder.findRequiredView(source, R.id.add_time, "field 'addTime'");
    target.addTime = finder.castView(view, R.id.add_time, "field 'addTime'");
    // The field spiltTime matches the id spilt_time, so a rename must change both together.
    view = finder.findRequiredView(source, R.id.spilt_time, "field 'spiltTime'");
    target.spiltTime = finder.castView(view, R.id.spilt_time, "field 'spiltTime'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.freight, "field 'freight'");
    target.freight = finder.castView(view, R.id.freight, "field 'freight'");
    // The pay button has both a field and a click handler, like the two title buttons.
    view = finder.findRequiredView(source, R.id.action_pay, "field 'actionPay' and method 'onClick'");
    target.actionPay = finder.castView(view, R.id.action_pay, "field 'actionPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The bottom bar is bound as a plain field; the activity shows or hides it.
    view = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.bottomView = finder.castView(view, R.id.bottom_view, "field 'bottomView'");
  }

  /**
   * Clears all eleven fields set in bind, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.recyclerView = null;
    target.orderNo = null;
    target.addTime = null;
    target.spiltTime = null;
    target.totalPrice = null;
    target.freight = null;
    target.actionPay = null;
    target.bottomView = null;
  }
}
