/*
 * Wires each view field of a NoticeListAdapter row holder to its view in the row layout, and
 * clears those fields on unbind. For each id, bind requires the view to exist in source, casts it
 * to the field's type and assigns it to target.
 */
package com.valmevex.diamond.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class NoticeListAdapter$ViewHolder$$ViewBinder<T extends NoticeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_time, "field 'noticeTime'");
    target.noticeTime = finder.castView(view, R.id.notice_time, "field 'noticeTime'");
    view = finder.findRequiredView(source, R.id.notice_title, "field 'noticeTitle'");
    target.noticeTitle = finder.castView(view, R.id.notice_title, "field 'noticeTitle'");
    view = finder.findRequiredView(source, R.id.notice_pic, "field 'noticePic'");
    target.noticePic = finder.castView(view, R.id.notice_pic, "field 'noticePic'");
    view = finder.findRequiredView(source, R.id.notice_desc, "field 'noticeDesc'");
    target.noticeDesc = finder.castView(view, R.id.notice_desc, "field 'noticeDesc'");
    view = finder.findRequiredView(source, R.id.notice_line, "field 'noticeLine'");
    // noticeLine is declared as a plain View, so the found view is assigned without a cast.
    target.noticeLine = view;
    view = finder.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemView = finder.castView(view, R.id.item_view, "field 'itemView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same six fields set in bind, so the holder drops its references to the row's
    // views.
    target.noticeTime = null;
    target.noticeTitle = null;
    target.noticePic = null;
    target.noticeDesc = null;
    target.noticeLine = null;
    target.itemView = null;
  }
}
