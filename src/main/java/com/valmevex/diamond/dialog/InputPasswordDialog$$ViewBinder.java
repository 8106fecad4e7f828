/*
 * Looks up the views of an InputPasswordDialog by id in its inflated layout and stores them in the
 * dialog's fields. These are the back arrow, the password display, the forget link, ten digit keys
 * and a delete key. bind fills all fourteen fields in one pass, and unbind sets the same fourteen
 * to null, so the dialog no longer references the views afterwards.
 */
package com.valmevex.diamond.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.widget.passwordview.PasswordInputView;

public class InputPasswordDialog$$ViewBinder<T extends InputPasswordDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks a view up by id and fails with a message naming the field if it is absent.
    // It then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.arrow_back, "field 'arrowBack'");
    target.arrowBack = finder.castView(view, R.id.arrow_back, "field 'arrowBack'");
    view = finder.findRequiredView(source, R.id.passwordInputView, "field 'passwordInputView'");
    target.passwordInputView = finder.castView(view, R.id.passwordInputView, "field 'passwordInputView'");
    view = finder.findRequiredView(source, R.id.action_forget, "field 'actionForget'");
    target.actionForget = finder.castView(view, R.id.action_forget, "field 'actionForget'");
    // The digit keys are RelativeLayouts, not buttons. The dialog tells them apart by id in one
    // shared click listener.
    view = finder.findRequiredView(source, R.id.one, "field 'one'");
    target.one = finder.castView(view, R.id.one, "field 'one'");
    view = finder.findRequiredView(source, R.id.two, "field 'two'");
    target.two = finder.castView(view, R.id.two, "field 'two'");
    view = finder.findRequiredView(source, R.id.three, "field 'three'");
    target.three = finder.castView(view, R.id.three, "field 'three'");
    view = finder.findRequiredView(source, R.id.four, "field 'four'");
    target.four = finder.castView(view, R.id.four, "field 'four'");
    view = finder.findRequiredView(source, R.id.five, "field 'five'");
    target.five = finder.castView(view, R.id.five, "field 'five'");
    view = finder.findRequiredView(source, R.id.six, "field 'six'");
    target.six = finder.castView(view, R.id.six, "field 'six'");
    view = finder.findRequiredView(source, R.id.seven, "field 'seven'");
    target.seven = finder.castView(view, R.id.seven, "field 'seven'");
    view = finder.findRequiredView(source, R.id.eight, "field 'eight'");
    target.eight = finder.castView(view, R.id.eight, "field 'eight'");
    view = finder.findRequiredView(source, R.id.nine, "field 'nine'");
    target.nine = finder.castView(view, R.id.nine, "field 'nine'");
    view = finder.findRequiredView(source, R.id.zero, "field 'zero'");
    target.zero = finder.castView(view, R.id.zero, "field 'zero'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
  }

  /**
   * Only the field references are cleared; listeners already set on the views are not touched
   * here.
   */
  @Override public void unbind(T target) {
    target.arrowBack = null;
    target.passwordInputView = null;
    target.actionForget = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
    target.seven = null;
    target.eight = null;
    target.nine = null;
    target.zero = null;
    target.delete = null;
  }
}
