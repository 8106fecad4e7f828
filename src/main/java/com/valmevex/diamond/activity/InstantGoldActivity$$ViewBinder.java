/*
 * Connects InstantGoldActivity to its layout. bind looks up each required view by id in source,
 * casts it to the field's type and stores it on target. It also routes clicks from the left and
 * right buttons to target.onClick. unbind clears the same seven fields, so it belongs after bind,
 * once the views are no longer used. A missing id makes findRequiredView fail, and the description
 * string names the field.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class InstantGoldActivity$$ViewBinder<T extends InstantGoldActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    // The debouncing listener filters rapid repeat taps before forwarding the view to onClick,
    // which then dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.webview_day, "field 'webviewDay'");
    target.webviewDay = finder.castView(view, R.id.webview_day, "field 'webviewDay'");
    view = finder.findRequiredView(source, R.id.webview_night, "field 'webviewNight'");
    target.webviewNight = finder.castView(view, R.id.webview_night, "field 'webviewNight'");
    view = finder.findRequiredView(source, R.id.head_view, "field 'headView'");
    target.headView = finder.castView(view, R.id.head_view, "field 'headView'");
    view = finder.findRequiredView(source, R.id.header_line, "field 'headerLine'");
    // headerLine is declared as a plain View, so the found view is stored without a cast.
    target.headerLine = view;
  }

  @Override public void unbind(T target) {
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.webviewDay = null;
    target.webviewNight = null;
    target.headView = null;
    target.headerLine = null;
  }
}
