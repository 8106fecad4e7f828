/*
 * Binds the four views of a bank-card row to the fields of BankAdapter.ViewHolder. Each id is
 * found through the finder, which reports a missing required view by its quoted field name, and is
 * cast to the field's type.
 */
package com.valmevex.diamond.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class BankAdapter$ViewHolder$$ViewBinder<T extends BankAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bank_logo, "field 'bankLogo'");
    target.bankLogo = finder.castView(view, R.id.bank_logo, "field 'bankLogo'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bank_name, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.bank_card, "field 'bankCard'");
    target.bankCard = finder.castView(view, R.id.bank_card, "field 'bankCard'");
    view = finder.findRequiredView(source, R.id.bank_delete, "field 'bankDelete'");
    target.bankDelete = finder.castView(view, R.id.bank_delete, "field 'bankDelete'");
  }

  /**
   * Clears all four view references set in bind.
   */
  @Override public void unbind(T target) {
    target.bankLogo = null;
    target.bankName = null;
    target.bankCard = null;
    target.bankDelete = null;
  }
}
