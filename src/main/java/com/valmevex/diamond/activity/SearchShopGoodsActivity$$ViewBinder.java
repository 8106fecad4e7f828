/*
 * Generated binder for SearchShopGoodsActivity. It stores five required views in the activity's
 * fields and attaches click listeners to three ids, all of which call the activity's single
 * onClick. The left button and the search action are wired for clicks only and get no field, which
 * is why unbind clears just the five stored fields.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class SearchShopGoodsActivity$$ViewBinder<T extends SearchShopGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at bind time with this description if the layout lacks the id. Later code
    // can then use these fields without checking for null.
    view = finder.findRequiredView(source, R.id.category_view, "field 'categoryView'");
    target.categoryView = finder.castView(view, R.id.category_view, "field 'categoryView'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.heft_min, "field 'heftMin'");
    target.heftMin = finder.castView(view, R.id.heft_min, "field 'heftMin'");
    view = finder.findRequiredView(source, R.id.heft_max, "field 'heftMax'");
    target.heftMax = finder.castView(view, R.id.heft_max, "field 'heftMax'");
    view = finder.findRequiredView(source, R.id.left_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.categoryView = null;
    target.topTitle = null;
    target.rightButton = null;
    target.heftMin = null;
    target.heftMax = null;
  }
}
