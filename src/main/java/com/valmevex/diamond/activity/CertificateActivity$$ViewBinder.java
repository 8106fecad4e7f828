/*
 * Binds CertificateActivity's views to its fields and routes their clicks to its onClick method
 * through ButterKnife's Finder. bind looks up each view by id in the source, fails if the view is
 * absent, casts it to the field's type, and gives clickable views a DebouncingOnClickListener that
 * forwards to target.onClick. Every listener calls the same onClick, which tells the views apart
 * by id. unbind nulls the fields again, so it is the counterpart to bind and should run once the
 * views are no longer in use.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

/**
 * The bound type T may be CertificateActivity or any subclass of it, so the same binder serves
 * both.
 */
public class CertificateActivity$$ViewBinder<T extends com.valmevex.diamond.activity.CertificateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so the failure message shows
    // what needed this view when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, and each one passes the clicked view on so onClick can switch on its id.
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
    view = finder.findRequiredView(source, R.id.gia_checked, "field 'giaChecked'");
    target.giaChecked = finder.castView(view, R.id.gia_checked, "field 'giaChecked'");
    view = finder.findRequiredView(source, R.id.hrd_checked, "field 'hrdChecked'");
    target.hrdChecked = finder.castView(view, R.id.hrd_checked, "field 'hrdChecked'");
    view = finder.findRequiredView(source, R.id.igi_checked, "field 'igiChecked'");
    target.igiChecked = finder.castView(view, R.id.igi_checked, "field 'igiChecked'");
    view = finder.findRequiredView(source, R.id.ngtc_checked, "field 'ngtcChecked'");
    target.ngtcChecked = finder.castView(view, R.id.ngtc_checked, "field 'ngtcChecked'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.edit_no, "field 'editNo'");
    target.editNo = finder.castView(view, R.id.edit_no, "field 'editNo'");
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four issuer rows get a click handler but no field; their selected state is shown through
    // the separate *_checked image views bound above.
    view = finder.findRequiredView(source, R.id.gia, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hrd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.igi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ngtc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; click listeners stay on the views, and the four click-only rows
   * have no field to clear.
   */
  @Override
  public void unbind(T target) {
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.giaChecked = null;
    target.hrdChecked = null;
    target.igiChecked = null;
    target.ngtcChecked = null;
    target.editCode = null;
    target.editNo = null;
    target.search = null;
  }
}
