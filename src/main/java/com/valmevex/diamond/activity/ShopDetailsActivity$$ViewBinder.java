/*
 * Fills the activity's view fields from the layout. Each view is looked up by id through
 * ButterKnife's Finder, cast to the field's type and stored on the target. The back and more
 * buttons also get a debouncing click listener that forwards to the target's onClick. unbind
 * clears the same fields afterwards. The description string passed with each id names the field,
 * and the method where one is wired, in the error raised if that id is missing from the layout.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class ShopDetailsActivity$$ViewBinder<T extends com.valmevex.diamond.activity.ShopDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.action_more, "field 'actionMore' and method 'onClick'");
    target.actionMore = finder.castView(view, R.id.action_more, "field 'actionMore'");
    // A debouncing listener drops clicks that arrive before the previous one has finished posting,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.shop_logo, "field 'shopLogo'");
    target.shopLogo = finder.castView(view, R.id.shop_logo, "field 'shopLogo'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.shop_address, "field 'shopAddress'");
    target.shopAddress = finder.castView(view, R.id.shop_address, "field 'shopAddress'");
    view = finder.findRequiredView(source, R.id.shop_banner, "field 'shopBanner'");
    target.shopBanner = finder.castView(view, R.id.shop_banner, "field 'shopBanner'");
    view = finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.banner_view, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.action_back, "field 'actionBack' and method 'onClick'");
    target.actionBack = finder.castView(view, R.id.action_back, "field 'actionBack'");
    // This is the same forwarding as for actionMore, so both buttons end up in the activity's
    // single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tagview, "field 'tagview'");
    target.tagview = finder.castView(view, R.id.tagview, "field 'tagview'");
  }

  /**
   * Every field set in bind is nulled so the target stops holding the views. The click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.actionMore = null;
    target.convenientBanner = null;
    target.shopLogo = null;
    target.shopName = null;
    target.shopAddress = null;
    target.shopBanner = null;
    target.bannerView = null;
    target.actionBack = null;
    target.tagview = null;
  }
}
