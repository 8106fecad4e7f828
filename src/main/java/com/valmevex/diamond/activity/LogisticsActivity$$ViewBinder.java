/*
 * Binds the logistics screen's views to the fields of a LogisticsActivity and wires its two header
 * buttons to the activity's click handler. bind looks up each view by id in the source, casts it
 * to the field's type and stores it on the target. The left and right buttons also get a click
 * listener that forwards to target.onClick. unbind later clears every field that bind set.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;
import com.valmevex.diamond.component.CircleImageView;
import com.valmevex.diamond.widget.UnderLineLinearLayout;

public class LogisticsActivity$$ViewBinder<T extends LogisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and its message
    // names the field and method that needed the view.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap calls onClick only once.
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
    view = finder.findRequiredView(source, R.id.logistics, "field 'logistics'");
    target.logistics = finder.castView(view, R.id.logistics, "field 'logistics'");
    view = finder.findRequiredView(source, R.id.shop_logo, "field 'shopLogo'");
    target.shopLogo = finder.castView(view, R.id.shop_logo, "field 'shopLogo'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.order_sn, "field 'orderSn'");
    target.orderSn = finder.castView(view, R.id.order_sn, "field 'orderSn'");
    view = finder.findRequiredView(source, R.id.order_source, "field 'orderSource'");
    target.orderSource = finder.castView(view, R.id.order_source, "field 'orderSource'");
  }

  @Override
  public void unbind(T target) {
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.logistics = null;
    target.shopLogo = null;
    target.shopName = null;
    target.orderSn = null;
    target.orderSource = null;
  }
}
