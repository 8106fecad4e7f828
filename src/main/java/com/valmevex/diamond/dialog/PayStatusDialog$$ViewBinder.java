/*
 * Binds a PayStatusDialog's back arrow, status image and tip text onto its fields, and clears them
 * on unbind.
 */
package com.valmevex.diamond.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class PayStatusDialog$$ViewBinder<T extends PayStatusDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description; castView casts
    // the view to the field's type.
    view = finder.findRequiredView(source, R.id.arrow_back, "field 'arrowBack'");
    target.arrowBack = finder.castView(view, R.id.arrow_back, "field 'arrowBack'");
    view = finder.findRequiredView(source, R.id.pay_status, "field 'payStatus'");
    target.payStatus = finder.castView(view, R.id.pay_status, "field 'payStatus'");
    view = finder.findRequiredView(source, R.id.status_tip, "field 'statusTip'");
    target.statusTip = finder.castView(view, R.id.status_tip, "field 'statusTip'");
  }

  /**
   * Drops the dialog's references to the three views.
   */
  @Override
  public void unbind(T target) {
    target.arrowBack = null;
    target.payStatus = null;
    target.statusTip = null;
  }
}
