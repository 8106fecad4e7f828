/*
 * Attaches RefundStatusActivity's twelve view fields to its layout and routes clicks from four
 * views to the activity's single onClick(View). The activity's switch handles exactly those four
 * ids. bind needs the layout already in place, since every lookup is required and throws if an id
 * is missing. unbind then nulls the same twelve fields. Adding a field or click target means
 * keeping this binder, the activity's @Bind/@OnClick annotations and the layout in step.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class RefundStatusActivity$$ViewBinder<T extends RefundStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup carries a description that ends up in the error if the id or type does not
    // match. The clickable views each get a debounced listener that calls target.onClick, and the
    // captured final target keeps that call working after bind returns.
    view = (View) finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = (View) finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display fields are cast into the activity's declared types, ImageView for the icon and
    // TextView for the texts. A layout view of another type makes castView fail here.
    view = (View) finder.findRequiredView(source, R.id.refund_status_icon, "field 'refundStatusIcon'");
    target.refundStatusIcon = finder.castView(view, R.id.refund_status_icon, "field 'refundStatusIcon'");
    view = (View) finder.findRequiredView(source, R.id.refund_status, "field 'refundStatus'");
    target.refundStatus = finder.castView(view, R.id.refund_status, "field 'refundStatus'");
    view = (View) finder.findRequiredView(source, R.id.refund_amount, "field 'refundAmount'");
    target.refundAmount = finder.castView(view, R.id.refund_amount, "field 'refundAmount'");
    view = (View) finder.findRequiredView(source, R.id.refund_time, "field 'refundTime'");
    target.refundTime = finder.castView(view, R.id.refund_time, "field 'refundTime'");
    view = (View) finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = (View) finder.findRequiredView(source, R.id.refund_type, "field 'refundType'");
    target.refundType = finder.castView(view, R.id.refund_type, "field 'refundType'");
    view = (View) finder.findRequiredView(source, R.id.refund_total, "field 'refundTotal'");
    target.refundTotal = finder.castView(view, R.id.refund_total, "field 'refundTotal'");
    view = (View) finder.findRequiredView(source, R.id.refund_reason, "field 'refundReason'");
    target.refundReason = finder.castView(view, R.id.refund_reason, "field 'refundReason'");
    view = (View) finder.findRequiredView(source, R.id.refund_apply, "field 'refundApply'");
    target.refundApply = finder.castView(view, R.id.refund_apply, "field 'refundApply'");
    // action_account_history and refund_details are found only to receive a listener and are not
    // stored in a field, which is why unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.action_account_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.refund_details, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the twelve field references; the listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.refundStatusIcon = null;
    target.refundStatus = null;
    target.refundAmount = null;
    target.refundTime = null;
    target.shopName = null;
    target.refundType = null;
    target.refundTotal = null;
    target.refundReason = null;
    target.refundApply = null;
  }
}
