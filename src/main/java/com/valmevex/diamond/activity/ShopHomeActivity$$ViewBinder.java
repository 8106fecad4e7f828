/*
 * Wires ShopHomeActivity's header, tab, pager and top-bar views into thirteen fields. Clicks from
 * nine views all go to the one target.onClick, which receives the clicked view and must tell them
 * apart by its id. Six of those clickable views are found only to attach a listener and are never
 * stored. unbind clears just the thirteen stored fields.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class ShopHomeActivity$$ViewBinder<T extends ShopHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is absent, so the layout behind source must contain
    // all nineteen ids used in bind; the description strings are used only in that error.
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    // A debouncing listener, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search hint, cart count, name, like, layout, tab, pager, header, background and tag
    // views are stored without listeners; any behaviour they have is set up in the activity.
    view = finder.findRequiredView(source, R.id.search_hint, "field 'searchHint'");
    target.searchHint = finder.castView(view, R.id.search_hint, "field 'searchHint'");
    view = finder.findRequiredView(source, R.id.cart_num, "field 'cartNum'");
    target.cartNum = finder.castView(view, R.id.cart_num, "field 'cartNum'");
    // The shop icon is the one view below the top bar that is both kept in a field and clickable.
    view = finder.findRequiredView(source, R.id.shop_icon, "field 'shopIcon' and method 'onClick'");
    target.shopIcon = finder.castView(view, R.id.shop_icon, "field 'shopIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.shop_like, "field 'shopLike'");
    target.shopLike = finder.castView(view, R.id.shop_like, "field 'shopLike'");
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.shop_header, "field 'shopHeader'");
    target.shopHeader = finder.castView(view, R.id.shop_header, "field 'shopHeader'");
    view = finder.findRequiredView(source, R.id.shop_home_bg, "field 'shopHomeBg'");
    target.shopHomeBg = finder.castView(view, R.id.shop_home_bg, "field 'shopHomeBg'");
    view = finder.findRequiredView(source, R.id.tag_view, "field 'tagView'");
    target.tagView = finder.castView(view, R.id.tag_view, "field 'tagView'");
    // From here on, each view is looked up only to attach click handling; its description names
    // just the method, so no field of target receives it.
    view = finder.findRequiredView(source, R.id.shop_diamond, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_introduce, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the other click targets, this tap reaches onClick with the view itself as p0, so
    // onClick needs a branch on this id to react to it.
    view = finder.findRequiredView(source, R.id.goods_follow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contact_seller, "method 'onClick'");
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
    // This is the last of the nine click registrations; all of them share the same debounced
    // forwarding to onClick.
    view = finder.findRequiredView(source, R.id.action_shopcart, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the thirteen fields that bind assigned, in the same order. Listeners stay on the
   * views, but the target no longer references them.
   */
  @Override public void unbind(T target) {
    target.rightButton = null;
    target.leftButton = null;
    target.searchHint = null;
    target.cartNum = null;
    target.shopIcon = null;
    target.shopName = null;
    target.shopLike = null;
    target.scrollableLayout = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.shopHeader = null;
    target.shopHomeBg = null;
    target.tagView = null;
  }
}
