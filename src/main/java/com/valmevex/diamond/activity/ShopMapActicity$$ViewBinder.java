/*
 * Binds the shop-map screen's views to the target activity. bind finds each required view by
 * resource id in the source, casts it into the matching field, and gives three views a debounced
 * click listener that forwards to the target's onClick. unbind later clears the five view fields.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.valmevex.diamond.R;
import com.valmevex.diamond.component.ClearEditText;

public class ShopMapActicity$$ViewBinder<T extends ShopMapActicity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.open_status, "field 'openStatus'");
    target.openStatus = finder.castView(view, R.id.open_status, "field 'openStatus'");
    // The right button is both stored in a field and given a listener, because the activity reads
    // it in onClick to anchor a window.
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target. onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_search, "field 'actionSearch'");
    target.actionSearch = finder.castView(view, R.id.action_search, "field 'actionSearch'");
    // The left button and the open toggle only get listeners; no field keeps them, which is why
    // unbind does not clear them.
    view = finder.findRequiredView(source, R.id.left_button, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target. onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.open_view, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target. onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.mapView = null;
    target.openStatus = null;
    target.rightButton = null;
    target.actionSearch = null;
  }
}
