/*
 * Connects the splash layout's background image to SplashActivity. bind looks the view up by id,
 * which must exist, and casts it into the target's field, and unbind sets that field back to null.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = finder.castView(view, R.id.background, "field 'background'");
  }

  @Override
  public void unbind(T target) {
    target.background = null;
  }
}
