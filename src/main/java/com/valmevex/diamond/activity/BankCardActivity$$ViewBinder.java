/*
 * Wires the bank-card screen's views into the activity's fields, routes clicks on three of them to
 * its single onClick handler, and clears those fields again on unbind. bind runs one
 * find-then-cast step per field, so a view id missing from the inflated layout stops binding at
 * that step with an error quoting the field description. unbind nulls the same thirteen fields
 * that bind assigned.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class BankCardActivity$$ViewBinder<T extends com.valmevex.diamond.activity.BankCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a view absent from the layout fails with the quoted
   * field name, and castView then converts it to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // gone through, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // All three clickable views hand themselves to the same onClick, which tells them apart
          // by view id.
          target.onClick(p0);
        }
      });
    // topTitle gets no listener; only left_button, right_button and bind_view receive click
    // handling.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bind_view, "field 'bindView' and method 'onClick'");
    target.bindView = finder.castView(view, R.id.bind_view, "field 'bindView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.card_logo, "field 'cardLogo'");
    target.cardLogo = finder.castView(view, R.id.card_logo, "field 'cardLogo'");
    view = finder.findRequiredView(source, R.id.card_no, "field 'cardNo'");
    target.cardNo = finder.castView(view, R.id.card_no, "field 'cardNo'");
    view = finder.findRequiredView(source, R.id.account_money, "field 'accountMoney'");
    target.accountMoney = finder.castView(view, R.id.account_money, "field 'accountMoney'");
    view = finder.findRequiredView(source, R.id.balance_money, "field 'balanceMoney'");
    target.balanceMoney = finder.castView(view, R.id.balance_money, "field 'balanceMoney'");
    view = finder.findRequiredView(source, R.id.freeze_money, "field 'freezeMoney'");
    target.freezeMoney = finder.castView(view, R.id.freeze_money, "field 'freezeMoney'");
    view = finder.findRequiredView(source, R.id.account_name, "field 'accountName'");
    target.accountName = finder.castView(view, R.id.account_name, "field 'accountName'");
    view = finder.findRequiredView(source, R.id.account_type, "field 'accountType'");
    target.accountType = finder.castView(view, R.id.account_type, "field 'accountType'");
    view = finder.findRequiredView(source, R.id.account_no, "field 'accountNo'");
    target.accountNo = finder.castView(view, R.id.account_no, "field 'accountNo'");
    view = finder.findRequiredView(source, R.id.account_view, "field 'accountView'");
    target.accountView = finder.castView(view, R.id.account_view, "field 'accountView'");
  }

  /**
   * Nulls every field set in bind so the activity no longer references its views; the listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.bindView = null;
    target.cardLogo = null;
    target.cardNo = null;
    target.accountMoney = null;
    target.balanceMoney = null;
    target.freezeMoney = null;
    target.accountName = null;
    target.accountType = null;
    target.accountNo = null;
    target.accountView = null;
  }
}
