/*
 * Binds the shop goods screen's views into the fields of a ShopGoodsActivity and sends their
 * clicks to its single onClick method. bind looks up each view by id in source through the finder,
 * stores the ones the activity keeps as fields, and gives clickable ones a listener that forwards
 * the clicked view so the activity can branch on its id. unbind clears the stored fields
 * afterwards.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.valmevex.diamond.R;

/**
 * Generic over T so the same binding serves ShopGoodsActivity and its subclasses; fields are
 * assigned directly on target, so they cannot be private in the activity.
 */
public class ShopGoodsActivity$$ViewBinder<T extends com.valmevex.diamond.activity.ShopGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each lookup must be cast and given its listener
    // before the next lookup overwrites it.
    View view;
    // findRequiredView fails at bind time when the id is absent from the layout, and the quoted
    // text names the field or method involved in that error.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (XRecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The back and menu buttons are both kept as fields and made clickable, so the same view gets
    // a cast and a listener.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = (ImageView) finder.castView(view, R.id.left_button, "field 'leftButton'");
    // ButterKnife's debouncing listener drops rapid repeat clicks; each listener here passes the
    // clicked view on, and the activity tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = (ImageView) finder.castView(view, R.id.right_button, "field 'rightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales'");
    target.tvSales = (TextView) finder.castView(view, R.id.tv_sales, "field 'tvSales'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = (TextView) finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.iv_weight_arrow, "field 'ivWeightArrow'");
    target.ivWeightArrow = (ImageView) finder.castView(view, R.id.iv_weight_arrow, "field 'ivWeightArrow'");
    view = finder.findRequiredView(source, R.id.tv_overall, "field 'tvOverall'");
    target.tvOverall = (TextView) finder.castView(view, R.id.tv_overall, "field 'tvOverall'");
    view = finder.findRequiredView(source, R.id.cart_num, "field 'cartNum'");
    target.cartNum = (TextView) finder.castView(view, R.id.cart_num, "field 'cartNum'");
    // The three sort tabs, the search view, the cart action and the footprint action are only
    // clickable here, with no field stored, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.sort_sales, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sort_overall, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sort_weight, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_shopcart, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_footprint, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the eight fields that bind assigned; the click listeners stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.leftButton = null;
    target.rightButton = null;
    target.tvSales = null;
    target.tvWeight = null;
    target.ivWeightArrow = null;
    target.tvOverall = null;
    target.cartNum = null;
  }
}
