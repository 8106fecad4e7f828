/*
 * Wires RefundDetailsActivity's view fields and click handling to its inflated layout. bind looks
 * up each required view id in the source and casts it into the matching field on the target. For
 * seven views it also attaches a listener that forwards clicks to the target's single
 * onClick(View). unbind clears the same 32 field references that bind set, so it belongs after
 * bind on the same target. Each field named here must exist on RefundDetailsActivity with a type
 * the layout's view can be cast to, or binding fails at runtime.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

/**
 * Typed on T so the binder fills the fields of a RefundDetailsActivity or any subclass of it
 * through the same code.
 */
public class RefundDetailsActivity$$ViewBinder<T extends RefundDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, such as the activity itself, and finder knows
   * how to search it. target is the object whose fields get filled. Both are final because the
   * anonymous listeners below capture target and call it later, after bind has returned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is absent from the layout. So a
    // layout edit that drops any of these ids breaks the whole bind rather than leaving one field
    // null. The single local view is reused for every lookup, so each listener must be attached
    // right after its own lookup, before view is reassigned.
    view = (View) finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    // DebouncingOnClickListener drops a click that arrives before ButterKnife re-enables clicking
    // on the next main-thread pass, so a quick double tap reaches onClick once. Every forwarded
    // click lands in the same onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have a field but no listener, like this title, are only cast and stored. castView
    // fails with this description if the view is not of the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = (View) finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.refund_status, "field 'refundStatus'");
    target.refundStatus = finder.castView(view, R.id.refund_status, "field 'refundStatus'");
    view = (View) finder.findRequiredView(source, R.id.action_apply_platform, "field 'actionApplyPlatform' and method 'onClick'");
    target.actionApplyPlatform = finder.castView(view, R.id.action_apply_platform, "field 'actionApplyPlatform'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = (View) finder.findRequiredView(source, R.id.refund_no, "field 'refundNo'");
    target.refundNo = finder.castView(view, R.id.refund_no, "field 'refundNo'");
    view = (View) finder.findRequiredView(source, R.id.refund_type, "field 'refundType'");
    target.refundType = finder.castView(view, R.id.refund_type, "field 'refundType'");
    view = (View) finder.findRequiredView(source, R.id.refund_amount, "field 'refundAmount'");
    target.refundAmount = finder.castView(view, R.id.refund_amount, "field 'refundAmount'");
    view = (View) finder.findRequiredView(source, R.id.refund_reason, "field 'refundReason'");
    target.refundReason = finder.castView(view, R.id.refund_reason, "field 'refundReason'");
    view = (View) finder.findRequiredView(source, R.id.apply_time, "field 'applyTime'");
    target.applyTime = finder.castView(view, R.id.apply_time, "field 'applyTime'");
    view = (View) finder.findRequiredView(source, R.id.refund_other, "field 'refundOther'");
    target.refundOther = finder.castView(view, R.id.refund_other, "field 'refundOther'");
    view = (View) finder.findRequiredView(source, R.id.refund_success, "field 'refundSuccess'");
    target.refundSuccess = finder.castView(view, R.id.refund_success, "field 'refundSuccess'");
    view = (View) finder.findRequiredView(source, R.id.refund_status_icon, "field 'refundStatusIcon'");
    target.refundStatusIcon = finder.castView(view, R.id.refund_status_icon, "field 'refundStatusIcon'");
    view = (View) finder.findRequiredView(source, R.id.refund_total, "field 'refundTotal'");
    target.refundTotal = finder.castView(view, R.id.refund_total, "field 'refundTotal'");
    view = (View) finder.findRequiredView(source, R.id.refund_time, "field 'refundTime'");
    target.refundTime = finder.castView(view, R.id.refund_time, "field 'refundTime'");
    // The RecyclerView is stored like any other field; no adapter or layout manager is set here,
    // so that stays with the activity.
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.platform_involve_time, "field 'platformInvolveTime'");
    target.platformInvolveTime = finder.castView(view, R.id.platform_involve_time, "field 'platformInvolveTime'");
    view = (View) finder.findRequiredView(source, R.id.refuse_time, "field 'refuseTime'");
    target.refuseTime = finder.castView(view, R.id.refuse_time, "field 'refuseTime'");
    view = (View) finder.findRequiredView(source, R.id.refuse_reply, "field 'refuseReply'");
    target.refuseReply = finder.castView(view, R.id.refuse_reply, "field 'refuseReply'");
    view = (View) finder.findRequiredView(source, R.id.refuse_view, "field 'refuseView'");
    target.refuseView = finder.castView(view, R.id.refuse_view, "field 'refuseView'");
    view = (View) finder.findRequiredView(source, R.id.plate_time, "field 'plateTime'");
    target.plateTime = finder.castView(view, R.id.plate_time, "field 'plateTime'");
    view = (View) finder.findRequiredView(source, R.id.plate_reply, "field 'plateReply'");
    target.plateReply = finder.castView(view, R.id.plate_reply, "field 'plateReply'");
    view = (View) finder.findRequiredView(source, R.id.plateform_view, "field 'plateformView'");
    target.plateformView = finder.castView(view, R.id.plateform_view, "field 'plateformView'");
    view = (View) finder.findRequiredView(source, R.id.express_name, "field 'expressName'");
    target.expressName = finder.castView(view, R.id.express_name, "field 'expressName'");
    view = (View) finder.findRequiredView(source, R.id.order_sn, "field 'orderSn'");
    target.orderSn = finder.castView(view, R.id.order_sn, "field 'orderSn'");
    // Each click view gets its own listener instance, but all of them call the same target method,
    // so what happens on a click is decided only by the activity's handling of the view id.
    view = (View) finder.findRequiredView(source, R.id.action_return, "field 'actionReturn' and method 'onClick'");
    target.actionReturn = finder.castView(view, R.id.action_return, "field 'actionReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.express_view, "field 'expressView'");
    target.expressView = finder.castView(view, R.id.express_view, "field 'expressView'");
    view = (View) finder.findRequiredView(source, R.id.return_time, "field 'returnTime'");
    target.returnTime = finder.castView(view, R.id.return_time, "field 'returnTime'");
    view = (View) finder.findRequiredView(source, R.id.return_no, "field 'returnNo'");
    target.returnNo = finder.castView(view, R.id.return_no, "field 'returnNo'");
    view = (View) finder.findRequiredView(source, R.id.return_view, "field 'returnView'");
    target.returnView = finder.castView(view, R.id.return_view, "field 'returnView'");
    view = (View) finder.findRequiredView(source, R.id.action_cancle_refund, "field 'actionCancleRefund' and method 'onClick'");
    target.actionCancleRefund = finder.castView(view, R.id.action_cancle_refund, "field 'actionCancleRefund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // action_account_history and express_select_view get a listener but no field, so the activity
    // cannot reach these views through a member. They must still be present in the layout, because
    // the lookup is required.
    view = (View) finder.findRequiredView(source, R.id.action_account_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.express_select_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field that bind assigned back to null so the target stops referencing the views.
   * The listeners attached in bind remain on the views, and the two listener-only views have
   * nothing to clear.
   */
  @Override public void unbind(T target) {
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.refundStatus = null;
    target.actionApplyPlatform = null;
    target.shopName = null;
    target.refundNo = null;
    target.refundType = null;
    target.refundAmount = null;
    target.refundReason = null;
    target.applyTime = null;
    target.refundOther = null;
    target.refundSuccess = null;
    target.refundStatusIcon = null;
    target.refundTotal = null;
    target.refundTime = null;
    target.recyclerView = null;
    target.platformInvolveTime = null;
    target.refuseTime = null;
    target.refuseReply = null;
    target.refuseView = null;
    target.plateTime = null;
    target.plateReply = null;
    target.plateformView = null;
    target.expressName = null;
    target.orderSn = null;
    target.actionReturn = null;
    target.expressView = null;
    target.returnTime = null;
    target.returnNo = null;
    target.returnView = null;
    target.actionCancleRefund = null;
  }
}
