/*
 * Wires ShopIntroduceActivity's view fields and click handler to a layout. bind looks up each view
 * by resource ID in the given source, casts it to the field's declared type and stores it on the
 * target. It then gives the back, follow and phone views a listener each, and each listener
 * forwards to target.onClick. unbind later clears the same eighteen fields, so the fields hold
 * views only between a bind call and the matching unbind.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;
import com.valmevex.diamond.component.CircleImageView;

public class ShopIntroduceActivity$$ViewBinder<T extends ShopIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding order follows the field declarations. A lookup or cast failure stops binding at that
   * point, so any fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused scratch variable holding the most recently found view before it is cast or given a
    // listener.
    View view;
    // findRequiredView fails with an error quoting the description string when the ID is absent
    // from the source. The description exists only to name the field or method in that message.
    view = finder.findRequiredView(source, R.id.shop_stay, "field 'shopStay'");
    // castView converts the found view to the type of the receiving field, here TextView. It fails
    // with the same description if the layout puts a different widget type under that ID.
    target.shopStay = finder.castView(view, R.id.shop_stay, "field 'shopStay'");
    view = finder.findRequiredView(source, R.id.shop_area, "field 'shopArea'");
    target.shopArea = finder.castView(view, R.id.shop_area, "field 'shopArea'");
    view = finder.findRequiredView(source, R.id.shop_cell, "field 'shopCell'");
    target.shopCell = finder.castView(view, R.id.shop_cell, "field 'shopCell'");
    view = finder.findRequiredView(source, R.id.shop_logo, "field 'shopLogo'");
    target.shopLogo = finder.castView(view, R.id.shop_logo, "field 'shopLogo'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.shop_like, "field 'shopLike'");
    target.shopLike = finder.castView(view, R.id.shop_like, "field 'shopLike'");
    view = finder.findRequiredView(source, R.id.process_score, "field 'processScore'");
    target.processScore = finder.castView(view, R.id.process_score, "field 'processScore'");
    view = finder.findRequiredView(source, R.id.process_pic, "field 'processPic'");
    target.processPic = finder.castView(view, R.id.process_pic, "field 'processPic'");
    view = finder.findRequiredView(source, R.id.service_score, "field 'serviceScore'");
    target.serviceScore = finder.castView(view, R.id.service_score, "field 'serviceScore'");
    view = finder.findRequiredView(source, R.id.service_pic, "field 'servicePic'");
    target.servicePic = finder.castView(view, R.id.service_pic, "field 'servicePic'");
    view = finder.findRequiredView(source, R.id.speed_score, "field 'speedScore'");
    target.speedScore = finder.castView(view, R.id.speed_score, "field 'speedScore'");
    view = finder.findRequiredView(source, R.id.speed_pic, "field 'speedPic'");
    target.speedPic = finder.castView(view, R.id.speed_pic, "field 'speedPic'");
    view = finder.findRequiredView(source, R.id.process_arrow, "field 'processArrow'");
    target.processArrow = finder.castView(view, R.id.process_arrow, "field 'processArrow'");
    view = finder.findRequiredView(source, R.id.process_desc, "field 'processDesc'");
    target.processDesc = finder.castView(view, R.id.process_desc, "field 'processDesc'");
    view = finder.findRequiredView(source, R.id.service_arrow, "field 'serviceArrow'");
    target.serviceArrow = finder.castView(view, R.id.service_arrow, "field 'serviceArrow'");
    view = finder.findRequiredView(source, R.id.service_desc, "field 'serviceDesc'");
    target.serviceDesc = finder.castView(view, R.id.service_desc, "field 'serviceDesc'");
    view = finder.findRequiredView(source, R.id.speed_arrow, "field 'speedArrow'");
    target.speedArrow = finder.castView(view, R.id.speed_arrow, "field 'speedArrow'");
    view = finder.findRequiredView(source, R.id.speed_desc, "field 'speedDesc'");
    target.speedDesc = finder.castView(view, R.id.speed_desc, "field 'speedDesc'");
    // Click-only views are looked up but not stored on the target, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.about_back, "method 'onClick'");
    // DebouncingOnClickListener lets one click through and drops others that arrive immediately
    // after it. This keeps a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target method and pass the clicked view, so onClick
        // tells the buttons apart by view ID.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_follow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the target stops referencing the views. Click listeners already set
   * on the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.shopStay = null;
    target.shopArea = null;
    target.shopCell = null;
    target.shopLogo = null;
    target.shopName = null;
    target.shopLike = null;
    target.processScore = null;
    target.processPic = null;
    target.serviceScore = null;
    target.servicePic = null;
    target.speedScore = null;
    target.speedPic = null;
    target.processArrow = null;
    target.processDesc = null;
    target.serviceArrow = null;
    target.serviceDesc = null;
    target.speedArrow = null;
    target.speedDesc = null;
  }
}
