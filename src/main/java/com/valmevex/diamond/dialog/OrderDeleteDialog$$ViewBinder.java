/*
 * Looks up the exit and OK buttons of an OrderDeleteDialog by id in its inflated view and stores
 * them in the dialog's fields. findRequiredView fails if an id is missing from the layout, and
 * unbind sets both fields back to null.
 */
package com.valmevex.diamond.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class OrderDeleteDialog$$ViewBinder<T extends OrderDeleteDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit'");
    target.btnExit = finder.castView(view, R.id.btn_exit, "field 'btnExit'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
  }

  @Override public void unbind(T target) {
    target.btnExit = null;
    target.btnOk = null;
  }
}
