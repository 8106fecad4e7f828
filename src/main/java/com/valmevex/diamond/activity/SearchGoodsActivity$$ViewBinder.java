/*
 * Connects SearchGoodsActivity's layout views to its fields and routes its buttons to its onClick
 * method. bind runs in order through each view id. It finds the view, which must exist, and casts
 * it into the matching field on the target. Five of the ids also get a click listener that calls
 * target.onClick(view). unbind only sets the seven view fields back to null. The click listeners
 * stay attached to their views.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class SearchGoodsActivity$$ViewBinder<T extends SearchGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. The description string passed with each id names the
    // field or method that needs it, so an error about a missing or wrongly typed view can say
    // which member failed.
    View view;
    view = finder.findRequiredView(source, R.id.category_view, "field 'categoryView'");
    target.categoryView = finder.castView(view, R.id.category_view, "field 'categoryView'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.category_name, "field 'categoryName'");
    target.categoryName = finder.castView(view, R.id.category_name, "field 'categoryName'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    // Views bound to both a field and a method get the field first and the listener second. The
    // listener is a debouncing one, so a burst of quick taps reaches onClick once rather than
    // several times.
    view = finder.findRequiredView(source, R.id.brand_more, "field 'brandMore' and method 'onClick'");
    target.brandMore = finder.castView(view, R.id.brand_more, "field 'brandMore'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.brand_view, "field 'brandView'");
    target.brandView = finder.castView(view, R.id.brand_view, "field 'brandView'");
    // left_button, action_reset and action_search get only a listener. There is no field for them,
    // so unbind has nothing to clear for these three.
    view = finder.findRequiredView(source, R.id.left_button, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.action_reset, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.action_search, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Clears only the fields that bind assigned; views that only have a listener are not touched.
   */
  @Override
  public void unbind(T target) {
    target.categoryView = null;
    target.recyclerview = null;
    target.categoryName = null;
    target.topTitle = null;
    target.brandMore = null;
    target.rightButton = null;
    target.brandView = null;
  }
}
