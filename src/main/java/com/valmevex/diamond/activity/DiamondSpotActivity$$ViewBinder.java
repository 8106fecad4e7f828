/*
 * Connects the views of DiamondSpotActivity's layout to its fields and sends their clicks to its
 * onClick. bind looks up each view by id in source, casts it to the field's type and stores it on
 * target. The four sort tabs and the two title-bar buttons also get a debounced listener that
 * passes the clicked view to target.onClick, which then switches on the view's id. unbind clears
 * the fields again once the views are no longer used.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class DiamondSpotActivity$$ViewBinder<T extends com.valmevex.diamond.activity.DiamondSpotActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, so each click listener has to be set right after its own
    // lookup, before view is reassigned.
    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted text names the field
    // and method in the message. A layout missing any of these ids therefore fails here, not later
    // with a null field.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    // castView throws if the view found is not of the field's type.
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.iv_weight_arrow, "field 'ivWeightArrow'");
    target.ivWeightArrow = finder.castView(view, R.id.iv_weight_arrow, "field 'ivWeightArrow'");
    view = finder.findRequiredView(source, R.id.tab_weight, "field 'tabWeight' and method 'onClick'");
    target.tabWeight = finder.castView(view, R.id.tab_weight, "field 'tabWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.iv_price_arrow, "field 'ivPriceArrow'");
    target.ivPriceArrow = finder.castView(view, R.id.iv_price_arrow, "field 'ivPriceArrow'");
    view = finder.findRequiredView(source, R.id.tab_price, "field 'tabPrice' and method 'onClick'");
    target.tabPrice = finder.castView(view, R.id.tab_price, "field 'tabPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.iv_tv_discount_arrow, "field 'ivTvDiscountArrow'");
    target.ivTvDiscountArrow = finder.castView(view, R.id.iv_tv_discount_arrow, "field 'ivTvDiscountArrow'");
    view = finder.findRequiredView(source, R.id.tab_discount, "field 'tabDiscount' and method 'onClick'");
    target.tabDiscount = finder.castView(view, R.id.tab_discount, "field 'tabDiscount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_overall, "field 'tvOverall'");
    target.tvOverall = finder.castView(view, R.id.tv_overall, "field 'tvOverall'");
    // tab_overall is bound only for its click and has no field, which is why unbind has no line
    // for it.
    view = finder.findRequiredView(source, R.id.tab_overall, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay on the views.
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.recyclerView = null;
    target.tvWeight = null;
    target.ivWeightArrow = null;
    target.tabWeight = null;
    target.tvPrice = null;
    target.ivPriceArrow = null;
    target.tabPrice = null;
    target.tvDiscount = null;
    target.ivTvDiscountArrow = null;
    target.tabDiscount = null;
    target.tvOverall = null;
  }
}
