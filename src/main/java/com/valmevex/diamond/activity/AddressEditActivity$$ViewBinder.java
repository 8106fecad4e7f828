/*
 * Connects AddressEditActivity's annotated fields and click handler to the views of its inflated
 * layout, in the form ButterKnife expects of a view binder. bind looks up each view by id in
 * source and casts it into the matching field of target. For four ids it also installs a
 * debouncing listener that forwards the click to target.onClick, and unbind later clears the eight
 * view fields.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class AddressEditActivity$$ViewBinder<T extends AddressEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required, so a layout that lacks any of these ids fails during binding;
    // the quoted text only describes the binding in that failure.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // with the previous one, so a quick double tap calls onClick once.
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
    view = finder.findRequiredView(source, R.id.province_city, "field 'provinceCity'");
    target.provinceCity = finder.castView(view, R.id.province_city, "field 'provinceCity'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.address_details, "field 'addressDetails'");
    target.addressDetails = finder.castView(view, R.id.address_details, "field 'addressDetails'");
    view = finder.findRequiredView(source, R.id.user_zcode, "field 'userZcode'");
    target.userZcode = finder.castView(view, R.id.user_zcode, "field 'userZcode'");
    // choose_disrict and action_save have a click handler but no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.choose_disrict, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eight field references are nulled; the listeners set in bind stay attached to their
    // views.
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.provinceCity = null;
    target.userName = null;
    target.userPhone = null;
    target.addressDetails = null;
    target.userZcode = null;
  }
}
