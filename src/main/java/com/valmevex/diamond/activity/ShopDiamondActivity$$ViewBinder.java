/*
 * Connects a ShopDiamondActivity's layout to the activity through ButterKnife: bind stores views
 * in the activity's fields and sends clicks to its single onClick method, and unbind clears those
 * fields again. bind looks up each view by resource id through the Finder on the given source and
 * casts it into the matching field. For every clickable view, bind also adds a
 * DebouncingOnClickListener that passes the clicked view to target.onClick, so onClick has to tell
 * the 13 wired views apart itself, for example by id. bind must run before any of these fields are
 * read; unbind nulls the fields but leaves the click listeners in place.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

/**
 * T may be ShopDiamondActivity or any subclass, so one binder serves both as long as the subclass
 * keeps these fields and onClick.
 */
public class ShopDiamondActivity$$ViewBinder<T extends ShopDiamondActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the local view, so a listener has to be attached before the next
   * findRequiredView call reassigns it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the description string only
    // labels the field and method in that error message.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    // castView fails when the found view's class does not fit the declared type of leftButton, so
    // a layout widget change must match the field type.
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // finished, and this is shared by every such listener, so tapping two buttons at nearly the
    // same moment runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here and for the other lookups that install no listener, the view is only stored; taps on it
    // reach onClick only through a clickable parent.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.iv_weight_arrow, "field 'ivWeightArrow'");
    target.ivWeightArrow = finder.castView(view, R.id.iv_weight_arrow, "field 'ivWeightArrow'");
    // Each tab container is clickable, while its text and arrow views bound just before it are
    // only stored, so onClick receives the tab view rather than the label.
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
    view = finder.findRequiredView(source, R.id.shop_header, "field 'shopHeader'");
    target.shopHeader = finder.castView(view, R.id.shop_header, "field 'shopHeader'");
    // shopIcon is both kept in a field and wired to onClick, so onClick can tell it apart from the
    // other header views by id.
    view = finder.findRequiredView(source, R.id.shop_icon, "field 'shopIcon' and method 'onClick'");
    target.shopIcon = finder.castView(view, R.id.shop_icon, "field 'shopIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tag_view, "field 'tagView'");
    target.tagView = finder.castView(view, R.id.tag_view, "field 'tagView'");
    view = finder.findRequiredView(source, R.id.shop_like, "field 'shopLike'");
    target.shopLike = finder.castView(view, R.id.shop_like, "field 'shopLike'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.shop_diamond, "field 'shopDiamond'");
    target.shopDiamond = finder.castView(view, R.id.shop_diamond, "field 'shopDiamond'");
    view = finder.findRequiredView(source, R.id.shop_jewellery, "field 'shopJewellery' and method 'onClick'");
    target.shopJewellery = finder.castView(view, R.id.shop_jewellery, "field 'shopJewellery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cart_num, "field 'cartNum'");
    target.cartNum = finder.castView(view, R.id.cart_num, "field 'cartNum'");
    view = finder.findRequiredView(source, R.id.shop_home_bg, "field 'shopHomeBg'");
    target.shopHomeBg = finder.castView(view, R.id.shop_home_bg, "field 'shopHomeBg'");
    view = finder.findRequiredView(source, R.id.scrollableLayout, "field 'scrollableLayout'");
    target.scrollableLayout = finder.castView(view, R.id.scrollableLayout, "field 'scrollableLayout'");
    // From here on, views get a listener but no field, so unbind has nothing of theirs to clear
    // and their listeners stay attached.
    view = finder.findRequiredView(source, R.id.tab_overall, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_follow, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.contact_seller, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cart action view is separate from cartNum bound above; only this one forwards clicks.
    view = finder.findRequiredView(source, R.id.action_shopcart, "method 'onClick'");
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
  }

  /**
   * unbind clears exactly the 23 fields that bind assigns, so adding or removing a bound field
   * means changing both methods together.
   */
  @Override public void unbind(T target) {
    // Setting the references to null lets the activity stop holding the view hierarchy; any later
    // read of these fields returns null until bind runs again.
    target.leftButton = null;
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
    target.shopHeader = null;
    target.shopIcon = null;
    target.tagView = null;
    target.shopLike = null;
    target.shopName = null;
    target.shopDiamond = null;
    target.shopJewellery = null;
    target.cartNum = null;
    target.shopHomeBg = null;
    // scrollableLayout is the last field bound, and the six listener-only views need no reset
    // here.
    target.scrollableLayout = null;
  }
}
