/*
 * Binds a ShareDialog's four share-target layouts and its cancel text onto its fields, and nulls
 * them on unbind.
 */
package com.valmevex.diamond.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run one field at a time; any id missing from source makes findRequiredView fail with
    // the quoted field description, and castView casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.weixin_view, "field 'weixinView'");
    target.weixinView = finder.castView(view, R.id.weixin_view, "field 'weixinView'");
    view = finder.findRequiredView(source, R.id.qq_view, "field 'qqView'");
    target.qqView = finder.castView(view, R.id.qq_view, "field 'qqView'");
    view = finder.findRequiredView(source, R.id.circle_view, "field 'circleView'");
    target.circleView = finder.castView(view, R.id.circle_view, "field 'circleView'");
    view = finder.findRequiredView(source, R.id.sina_view, "field 'sinaView'");
    target.sinaView = finder.castView(view, R.id.sina_view, "field 'sinaView'");
    view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle'");
    target.btnCancle = finder.castView(view, R.id.btn_cancle, "field 'btnCancle'");
  }

  /**
   * Clearing all five fields lets the dialog release its views.
   */
  @Override
  public void unbind(T target) {
    target.weixinView = null;
    target.qqView = null;
    target.circleView = null;
    target.sinaView = null;
    target.btnCancle = null;
  }
}
