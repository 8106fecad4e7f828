/*
 * Connects the views of the goods list screen to GoodsListActivity. bind looks up each required
 * view by its resource id in source and stores thirteen of them in the activity's package-visible
 * fields. It also attaches debounced click listeners to nine views, and each listener forwards to
 * the activity's single onClick. Six of those nine views are only clicked and never stored. unbind
 * nulls the thirteen fields so the activity no longer holds the view tree, but it leaves the
 * listeners on the views.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

/**
 * The bound on T lets this binder serve any subclass of GoodsListActivity, since it only touches
 * fields and the onClick method declared there.
 */
public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null, and the quoted text names
    // the field or method in that failure message. Every id looked up here must therefore exist in
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.overlayHeader, "field 'overlayHeader'");
    target.overlayHeader = finder.castView(view, R.id.overlayHeader, "field 'overlayHeader'");
    // One lookup serves both the field and the listener: the view variable is reused, so the
    // listener goes on the same view that was just cast into switchMode.
    view = finder.findRequiredView(source, R.id.switch_mode, "field 'switchMode' and method 'onClick'");
    target.switchMode = finder.castView(view, R.id.switch_mode, "field 'switchMode'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // does not open two screens or flip the display mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview_grid, "field 'recyclerviewGrid'");
    target.recyclerviewGrid = finder.castView(view, R.id.recyclerview_grid, "field 'recyclerviewGrid'");
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales'");
    target.tvSales = finder.castView(view, R.id.tv_sales, "field 'tvSales'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.iv_weight_arrow, "field 'ivWeightArrow'");
    target.ivWeightArrow = finder.castView(view, R.id.iv_weight_arrow, "field 'ivWeightArrow'");
    view = finder.findRequiredView(source, R.id.tab_bar_content, "field 'tabBarContent'");
    target.tabBarContent = finder.castView(view, R.id.tab_bar_content, "field 'tabBarContent'");
    view = finder.findRequiredView(source, R.id.horiz_scroll, "field 'horizScroll'");
    target.horizScroll = finder.castView(view, R.id.horiz_scroll, "field 'horizScroll'");
    view = finder.findRequiredView(source, R.id.tv_overall, "field 'tvOverall'");
    target.tvOverall = finder.castView(view, R.id.tv_overall, "field 'tvOverall'");
    view = finder.findRequiredView(source, R.id.cart_num, "field 'cartNum'");
    target.cartNum = finder.castView(view, R.id.cart_num, "field 'cartNum'");
    // From here on the views are needed only for their clicks, so no field is written and unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.sort_sales, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sort_overall, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sort_weight, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_shopcart, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_footprint, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields written in bind are cleared; the activity's view fields read as null after
   * this call.
   */
  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.overlayHeader = null;
    target.switchMode = null;
    target.recyclerviewGrid = null;
    target.leftButton = null;
    target.rightButton = null;
    target.tvSales = null;
    target.tvWeight = null;
    target.ivWeightArrow = null;
    target.tabBarContent = null;
    target.horizScroll = null;
    target.tvOverall = null;
    target.cartNum = null;
  }
}
