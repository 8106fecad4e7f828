/*
 * Connects OrderActivity's annotated fields to views in the source layout: the two header buttons,
 * the title, the tab strip and the pager. Each id is looked up, cast to its field's type and
 * stored. Both buttons get a debouncing listener that forwards to the activity's onClick, and
 * unbind nulls the five fields again.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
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
    // The strip and the pager are required like the rest, so a missing id stops binding with an
    // error naming the field.
    view = finder.findRequiredView(source, R.id.all_tabs, "field 'pagerSlidingTabStrip'");
    target.pagerSlidingTabStrip = finder.castView(view, R.id.all_tabs, "field 'pagerSlidingTabStrip'");
    view = finder.findRequiredView(source, R.id.all_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.all_pager, "field 'viewPager'");
  }

  /**
   * Clearing the fields releases the views held through the target.
   */
  @Override public void unbind(T target) {
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.pagerSlidingTabStrip = null;
    target.viewPager = null;
  }
}
