/*
 * Looks up each view of an evaluation row by its resource id and stores it in the matching field
 * of the row holder. unbind clears those fields again. bind must run before the holder's fields
 * are read.
 */
package com.valmevex.diamond.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.component.CircleImageView;

public class EvaluateAdapter$ViewHolder$$ViewBinder<T extends EvaluateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView throws if the id is missing from the source view, and
   * castView converts the found view to the field's declared type. The quoted field description is
   * used only in the failure message. A single local is reused across the seven lookups.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.general_score, "field 'generalScore'");
    target.generalScore = finder.castView(view, R.id.general_score, "field 'generalScore'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.shop_icon, "field 'shopIcon'");
    target.shopIcon = finder.castView(view, R.id.shop_icon, "field 'shopIcon'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.evaluate_content, "field 'evaluateContent'");
    target.evaluateContent = finder.castView(view, R.id.evaluate_content, "field 'evaluateContent'");
    view = finder.findRequiredView(source, R.id.evaluate_time, "field 'evaluateTime'");
    target.evaluateTime = finder.castView(view, R.id.evaluate_time, "field 'evaluateTime'");
    view = finder.findRequiredView(source, R.id.evaluate_no, "field 'evaluateNo'");
    target.evaluateNo = finder.castView(view, R.id.evaluate_no, "field 'evaluateNo'");
  }

  /**
   * Nulls all seven fields set in bind, so the holder stops referencing the row's views once
   * released.
   */
  @Override public void unbind(T target) {
    target.generalScore = null;
    target.recyclerView = null;
    target.shopIcon = null;
    target.shopName = null;
    target.evaluateContent = null;
    target.evaluateTime = null;
    target.evaluateNo = null;
  }
}
