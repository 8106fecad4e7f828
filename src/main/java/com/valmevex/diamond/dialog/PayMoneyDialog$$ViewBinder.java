/*
 * Binds a PayMoneyDialog's four views (close arrow, account number, amount and pay button) onto
 * its fields, and clears them on unbind.
 */
package com.valmevex.diamond.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class PayMoneyDialog$$ViewBinder<T extends PayMoneyDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, naming the quoted field, if the id is absent from source; castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.arrow_close, "field 'arrowClose'");
    target.arrowClose = finder.castView(view, R.id.arrow_close, "field 'arrowClose'");
    view = finder.findRequiredView(source, R.id.account_no, "field 'accountNo'");
    target.accountNo = finder.castView(view, R.id.account_no, "field 'accountNo'");
    view = finder.findRequiredView(source, R.id.pay_money, "field 'payMoney'");
    target.payMoney = finder.castView(view, R.id.pay_money, "field 'payMoney'");
    view = finder.findRequiredView(source, R.id.action_pay, "field 'actionPay'");
    target.actionPay = finder.castView(view, R.id.action_pay, "field 'actionPay'");
  }

  /**
   * Nulling the fields drops the dialog's references to the views.
   */
  @Override
  public void unbind(T target) {
    target.arrowClose = null;
    target.accountNo = null;
    target.payMoney = null;
    target.actionPay = null;
  }
}
