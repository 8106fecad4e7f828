/*
 * Wires FeedBackActivity's views to its fields and its click handler. bind looks up each required
 * view by id in the source, casts it into the matching field on the target and, for clickable ids,
 * attaches a debouncing listener that forwards the click to target.onClick. unbind nulls the same
 * fields so the activity no longer holds its views; it is meant to run after bind, and it leaves
 * the listeners on the views.
 */
package com.valmevex.diamond.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;
import com.valmevex.diamond.component.ClearEditText;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so each find, cast and listener group must stay together in this
    // order, because the next find overwrites it.
    View view;
    // findRequiredView fails with an error naming the description string if the id is absent, so
    // every id here must exist in the layout the activity set before binding.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    // The debouncing base class drops a click that follows too closely on an earlier one, so a
    // fast double tap reaches onClick once.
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
    // The four type views share one handler, and the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.type_0, "field 'type0' and method 'onClick'");
    target.type0 = finder.castView(view, R.id.type_0, "field 'type0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_1, "field 'type1' and method 'onClick'");
    target.type1 = finder.castView(view, R.id.type_1, "field 'type1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_2, "field 'type2' and method 'onClick'");
    target.type2 = finder.castView(view, R.id.type_2, "field 'type2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type_3, "field 'type3' and method 'onClick'");
    target.type3 = finder.castView(view, R.id.type_3, "field 'type3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_submit, "field 'actionSubmit' and method 'onClick'");
    target.actionSubmit = finder.castView(view, R.id.action_submit, "field 'actionSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fb_content, "field 'fbContent'");
    target.fbContent = finder.castView(view, R.id.fb_content, "field 'fbContent'");
    view = finder.findRequiredView(source, R.id.recylerView, "field 'recylerView'");
    target.recylerView = finder.castView(view, R.id.recylerView, "field 'recylerView'");
    view = finder.findRequiredView(source, R.id.text_call, "field 'textCall'");
    target.textCall = finder.castView(view, R.id.text_call, "field 'textCall'");
    // call_view gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.call_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the eleven fields set in bind; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.type0 = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.actionSubmit = null;
    target.fbContent = null;
    target.recylerView = null;
    target.textCall = null;
  }
}
