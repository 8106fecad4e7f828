/*
 * Connects ShopEvaluateActivity's view fields and click handler to its inflated layout. bind finds
 * each view by resource id inside source through the finder, casts it to the field's type and
 * stores it on the target, and unbind later clears those same fields. The right, submit and left
 * buttons all forward clicks to the target's single onClick, which switches on the view id. bind
 * must run after the layout is set, because every lookup is required.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class ShopEvaluateActivity$$ViewBinder<T extends ShopEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from the layout, and
   * castView reports it when the view's class does not match the field. A layout change that drops
   * or retypes one of these views therefore fails here at bind time, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.tagview, "field 'tagview'");
    target.tagview = finder.castView(view, R.id.tagview, "field 'tagview'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.evaluate_content, "field 'evaluateContent'");
    target.evaluateContent = finder.castView(view, R.id.evaluate_content, "field 'evaluateContent'");
    view = finder.findRequiredView(source, R.id.rating_process, "field 'ratingProcess'");
    target.ratingProcess = finder.castView(view, R.id.rating_process, "field 'ratingProcess'");
    view = finder.findRequiredView(source, R.id.process_desc, "field 'processDesc'");
    target.processDesc = finder.castView(view, R.id.process_desc, "field 'processDesc'");
    view = finder.findRequiredView(source, R.id.rating_service, "field 'ratingService'");
    target.ratingService = finder.castView(view, R.id.rating_service, "field 'ratingService'");
    view = finder.findRequiredView(source, R.id.service_desc, "field 'serviceDesc'");
    target.serviceDesc = finder.castView(view, R.id.service_desc, "field 'serviceDesc'");
    view = finder.findRequiredView(source, R.id.rating_speed, "field 'ratingSpeed'");
    target.ratingSpeed = finder.castView(view, R.id.rating_speed, "field 'ratingSpeed'");
    view = finder.findRequiredView(source, R.id.speed_desc, "field 'speedDesc'");
    target.speedDesc = finder.castView(view, R.id.speed_desc, "field 'speedDesc'");
    view = finder.findRequiredView(source, R.id.general_bar, "field 'generalBar'");
    target.generalBar = finder.castView(view, R.id.general_bar, "field 'generalBar'");
    view = finder.findRequiredView(source, R.id.general_score, "field 'generalScore'");
    target.generalScore = finder.castView(view, R.id.general_score, "field 'generalScore'");
    view = finder.findRequiredView(source, R.id.recylerView, "field 'recylerView'");
    target.recylerView = finder.castView(view, R.id.recylerView, "field 'recylerView'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The line field is a plain View, so it is assigned directly without a cast.
    target.line = view;
    view = finder.findRequiredView(source, R.id.anonymous, "field 'anonymous'");
    target.anonymous = finder.castView(view, R.id.anonymous, "field 'anonymous'");
    // left_button is looked up only to attach the click listener. No field holds it, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.left_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind stored so the activity no longer holds its views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.topTitle = null;
    target.tagview = null;
    target.rightButton = null;
    target.evaluateContent = null;
    target.ratingProcess = null;
    target.processDesc = null;
    target.ratingService = null;
    target.serviceDesc = null;
    target.ratingSpeed = null;
    target.speedDesc = null;
    target.generalBar = null;
    target.generalScore = null;
    target.recylerView = null;
    target.btnSubmit = null;
    target.line = null;
    target.anonymous = null;
  }
}
