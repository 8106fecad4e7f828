/*
 * Wires the refund screen's views into the target activity's fields and its click handling. bind
 * looks up each required view by id from the source and casts it into the matching field. For the
 * clickable views it installs a debouncing listener that forwards to the target's single onClick,
 * which then dispatches on the view id. unbind clears exactly the fields bind assigned, so it
 * belongs after bind. The submit button and the reason row are bound for clicks only and have no
 * field.
 */
package com.valmevex.diamond.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class RefundActivity$$ViewBinder<T extends com.valmevex.diamond.activity.RefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView narrows that same view to the
    // declared type of the field it fills.
    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // binding stops there instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    // The debouncing base class filters rapid repeat clicks before calling doClick, so a quick
    // double tap does not run onClick twice.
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
    view = finder.findRequiredView(source, R.id.refund_tx, "field 'refundTx'");
    target.refundTx = finder.castView(view, R.id.refund_tx, "field 'refundTx'");
    view = finder.findRequiredView(source, R.id.icon_refund, "field 'iconRefund'");
    target.iconRefund = finder.castView(view, R.id.icon_refund, "field 'iconRefund'");
    view = finder.findRequiredView(source, R.id.reason_tx, "field 'reasonTx'");
    target.reasonTx = finder.castView(view, R.id.reason_tx, "field 'reasonTx'");
    view = finder.findRequiredView(source, R.id.icon_return, "field 'iconReturn'");
    target.iconReturn = finder.castView(view, R.id.icon_return, "field 'iconReturn'");
    view = finder.findRequiredView(source, R.id.return_tx, "field 'returnTx'");
    target.returnTx = finder.castView(view, R.id.return_tx, "field 'returnTx'");
    view = finder.findRequiredView(source, R.id.refund_view, "field 'refundView' and method 'onClick'");
    target.refundView = finder.castView(view, R.id.refund_view, "field 'refundView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.return_view, "field 'returnView' and method 'onClick'");
    target.returnView = finder.castView(view, R.id.return_view, "field 'returnView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reason_other, "field 'reasonOther'");
    target.reasonOther = finder.castView(view, R.id.reason_other, "field 'reasonOther'");
    view = finder.findRequiredView(source, R.id.recylerView, "field 'recylerView'");
    target.recylerView = finder.castView(view, R.id.recylerView, "field 'recylerView'");
    // Bound for the click only: there is no submit button field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reason row is also bound for the click only, and the target ignores its clicks until the
    // reason list has loaded.
    view = finder.findRequiredView(source, R.id.reason_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the views held by the activity; the set of fields nulled here must match the fields
   * assigned in bind one for one.
   */
  @Override
  public void unbind(T target) {
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.refundTx = null;
    target.iconRefund = null;
    target.reasonTx = null;
    target.iconReturn = null;
    target.returnTx = null;
    target.refundView = null;
    target.returnView = null;
    target.reasonOther = null;
    target.recylerView = null;
  }
}
