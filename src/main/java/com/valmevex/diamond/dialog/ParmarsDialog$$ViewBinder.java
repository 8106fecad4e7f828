/*
 * Binds a ParmarsDialog's parent_view and action_finish views onto its fields, and clears them
 * again on unbind.
 */
package com.valmevex.diamond.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class ParmarsDialog$$ViewBinder<T extends ParmarsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from source,
    // and castView casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.parent_view, "field 'parentView'");
    target.parentView = finder.castView(view, R.id.parent_view, "field 'parentView'");
    view = finder.findRequiredView(source, R.id.action_finish, "field 'actionFinish'");
    target.actionFinish = finder.castView(view, R.id.action_finish, "field 'actionFinish'");
  }

  /**
   * Nulls both fields so the dialog no longer holds the views.
   */
  @Override
  public void unbind(T target) {
    target.parentView = null;
    target.actionFinish = null;
  }
}
