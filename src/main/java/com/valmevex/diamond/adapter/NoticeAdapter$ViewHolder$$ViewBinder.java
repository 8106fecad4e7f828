/*
 * Wires each view field of a NoticeAdapter row holder to its view in the row layout, and clears
 * those fields again. bind looks up each required id in source, casts the view to the field's
 * declared type and assigns it to target. unbind nulls the same six fields so the holder stops
 * referring to those views.
 */
package com.valmevex.diamond.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class NoticeAdapter$ViewHolder$$ViewBinder<T extends NoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the id is absent from source, and
    // castView fails the same way if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.notice_icon, "field 'noticeIcon'");
    target.noticeIcon = finder.castView(view, R.id.notice_icon, "field 'noticeIcon'");
    view = finder.findRequiredView(source, R.id.notice_title, "field 'noticeTitle'");
    target.noticeTitle = finder.castView(view, R.id.notice_title, "field 'noticeTitle'");
    view = finder.findRequiredView(source, R.id.notice_status, "field 'noticeStatus'");
    target.noticeStatus = finder.castView(view, R.id.notice_status, "field 'noticeStatus'");
    view = finder.findRequiredView(source, R.id.notice_content, "field 'noticeContent'");
    target.noticeContent = finder.castView(view, R.id.notice_content, "field 'noticeContent'");
    view = finder.findRequiredView(source, R.id.notice_time, "field 'noticeTime'");
    target.noticeTime = finder.castView(view, R.id.notice_time, "field 'noticeTime'");
    view = finder.findRequiredView(source, R.id.notice_item, "field 'noticeItem'");
    target.noticeItem = finder.castView(view, R.id.notice_item, "field 'noticeItem'");
  }

  @Override
  public void unbind(T target) {
    target.noticeIcon = null;
    target.noticeTitle = null;
    target.noticeStatus = null;
    target.noticeContent = null;
    target.noticeTime = null;
    target.noticeItem = null;
  }
}
