/*
 * Binds CashActivity's views by resource id and routes their clicks to its onClick. bind looks up
 * each required view in the source and casts it into the target's field. It wraps clicks on the
 * left button, right button, submit button and bank_more row in a DebouncingOnClickListener that
 * forwards to target.onClick. unbind clears the fields again.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;
import com.valmevex.diamond.component.ClearEditText;

public class CashActivity$$ViewBinder<T extends CashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Required lookups fail instead of returning null when an id is absent, and the description
   * string names the field and method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.cash_num, "field 'cashNum'");
    target.cashNum = finder.castView(view, R.id.cash_num, "field 'cashNum'");
    view = finder.findRequiredView(source, R.id.submit_cash, "field 'submitCash' and method 'onClick'");
    target.submitCash = finder.castView(view, R.id.submit_cash, "field 'submitCash'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    // bank_more is only wired for clicks; it has no field on the target.
    view = finder.findRequiredView(source, R.id.bank_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulls the five bound fields; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.cashNum = null;
    target.submitCash = null;
  }
}
