/*
 * Wires PurchaseDetailsActivity's views to its fields and its click handler. bind looks up each
 * view by id in source, casts it to the field's declared type and stores it on the target. Six
 * views (right_button, order_stock, order_produce, order_surplus, left_button, goods_all) also get
 * a debouncing click listener that forwards to target.onClick, which tells them apart by view id.
 * unbind sets the stored fields back to null, so it belongs after bind, and any use of those
 * fields after unbind would dereference null.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class PurchaseDetailsActivity$$ViewBinder<T extends PurchaseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the description string when the id is absent
    // from source, so a layout missing any of these ids stops binding at that point. castView
    // fails the same way when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    // The description names both the field and the method because this one view is stored and also
    // gets a listener. The same view variable is reused for the listener below, so the lookup, the
    // assignment and the setOnClickListener call must stay together in this order.
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap opens only one screen. doClick hands the tapped view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.goods_total, "field 'goodsTotal'");
    target.goodsTotal = finder.castView(view, R.id.goods_total, "field 'goodsTotal'");
    view = finder.findRequiredView(source, R.id.stock_goods, "field 'stockGoods'");
    target.stockGoods = finder.castView(view, R.id.stock_goods, "field 'stockGoods'");
    view = finder.findRequiredView(source, R.id.produce_goods, "field 'produceGoods'");
    target.produceGoods = finder.castView(view, R.id.produce_goods, "field 'produceGoods'");
    view = finder.findRequiredView(source, R.id.surplus_goods, "field 'surplusGoods'");
    target.surplusGoods = finder.castView(view, R.id.surplus_goods, "field 'surplusGoods'");
    view = finder.findRequiredView(source, R.id.relation_order, "field 'relationOrder'");
    target.relationOrder = finder.castView(view, R.id.relation_order, "field 'relationOrder'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'orderStatus'");
    target.orderStatus = finder.castView(view, R.id.order_status, "field 'orderStatus'");
    // order_stock, order_produce and order_surplus all route to the same onClick. The activity
    // chooses the action from the view id and its stored order flags.
    view = finder.findRequiredView(source, R.id.order_stock, "field 'orderStock' and method 'onClick'");
    target.orderStock = finder.castView(view, R.id.order_stock, "field 'orderStock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_produce, "field 'orderProduce' and method 'onClick'");
    target.orderProduce = finder.castView(view, R.id.order_produce, "field 'orderProduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_surplus, "field 'orderSurplus' and method 'onClick'");
    target.orderSurplus = finder.castView(view, R.id.order_surplus, "field 'orderSurplus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stock_submit, "field 'stockSubmit'");
    target.stockSubmit = finder.castView(view, R.id.stock_submit, "field 'stockSubmit'");
    view = finder.findRequiredView(source, R.id.stock_arrow, "field 'stockArrow'");
    target.stockArrow = finder.castView(view, R.id.stock_arrow, "field 'stockArrow'");
    view = finder.findRequiredView(source, R.id.produce_submit, "field 'produceSubmit'");
    target.produceSubmit = finder.castView(view, R.id.produce_submit, "field 'produceSubmit'");
    view = finder.findRequiredView(source, R.id.produce_arrow, "field 'produceArrow'");
    target.produceArrow = finder.castView(view, R.id.produce_arrow, "field 'produceArrow'");
    // left_button and goods_all only get a listener and are not stored, which is why unbind has no
    // line for them.
    view = finder.findRequiredView(source, R.id.left_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_all, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order. The listeners set in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.rightButton = null;
    target.shopName = null;
    target.goodsTotal = null;
    target.stockGoods = null;
    target.produceGoods = null;
    target.surplusGoods = null;
    target.relationOrder = null;
    target.orderStatus = null;
    target.orderStock = null;
    target.orderProduce = null;
    target.orderSurplus = null;
    target.stockSubmit = null;
    target.stockArrow = null;
    target.produceSubmit = null;
    target.produceArrow = null;
  }
}
