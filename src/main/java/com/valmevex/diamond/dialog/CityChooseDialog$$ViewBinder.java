/*
 * Looks up the cancel and OK text views and the province and city wheels of a CityChooseDialog by
 * id and stores them in its fields. unbind sets all four fields to null. After that, getProvince
 * and getCity on the dialog return an empty string, because they check each wheel for null first.
 */
package com.valmevex.diamond.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.widget.WheelView;

public class CityChooseDialog$$ViewBinder<T extends CityChooseDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle'");
    target.btnCancle = finder.castView(view, R.id.btn_cancle, "field 'btnCancle'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.province, "field 'mProvincePicker'");
    target.mProvincePicker = finder.castView(view, R.id.province, "field 'mProvincePicker'");
    view = finder.findRequiredView(source, R.id.city, "field 'mCityPicker'");
    target.mCityPicker = finder.castView(view, R.id.city, "field 'mCityPicker'");
  }

  @Override public void unbind(T target) {
    target.btnCancle = null;
    target.btnOk = null;
    target.mProvincePicker = null;
    target.mCityPicker = null;
  }
}
