/*
 * Connects ShopEvaluationActivity's views to its fields. bind looks up each required id in source,
 * casts the view into the matching field of target, and sends clicks on the two top-bar buttons to
 * target.onClick. unbind nulls the same four fields, so the activity stops holding those views.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class ShopEvaluationActivity$$ViewBinder<T extends com.valmevex.diamond.activity.ShopEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source; the description string only feeds
    // that error message.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    // A debouncing listener, so a rapid second tap is not passed on to onClick.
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
    // The list view is stored only as a field and gets no click handling here.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.recyclerView = null;
  }
}
