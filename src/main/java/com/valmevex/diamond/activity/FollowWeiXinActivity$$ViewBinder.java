/*
 * Connects FollowWeiXinActivity to its layout. bind finds the title, QR image, tip text and
 * right_button by id and stores them in the activity's fields. It gives right_button and
 * left_button listeners that forward clicks to target.onClick; left_button has no field and is
 * looked up only for its listener. unbind nulls the four stored fields.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class FollowWeiXinActivity$$ViewBinder<T extends FollowWeiXinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so bind fails with the quoted description if the layout lacks the
    // id.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.weixin_qcode, "field 'weixinQcode'");
    target.weixinQcode = finder.castView(view, R.id.weixin_qcode, "field 'weixinQcode'");
    view = finder.findRequiredView(source, R.id.weixin_qcode_tip, "field 'weixinQcodeTip'");
    target.weixinQcodeTip = finder.castView(view, R.id.weixin_qcode_tip, "field 'weixinQcodeTip'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.topTitle = null;
    target.weixinQcode = null;
    target.weixinQcodeTip = null;
    target.rightButton = null;
  }
}
