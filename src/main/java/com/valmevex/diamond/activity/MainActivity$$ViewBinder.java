/*
 * Binds the nine views of the main screen's bottom bar to the fields of a MainActivity. These are
 * the four tab radio buttons, an image shown beside each tab, and the radio group holding them.
 * bind looks up each id in the source, casts the view to the field's type and stores it on the
 * target; no listeners are attached here. unbind clears the same fields.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.component.MyRadioButton;
import com.valmevex.diamond.component.MyRadioGroup;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent from the layout, and the field name is given for
    // the error message.
    view = finder.findRequiredView(source, R.id.tab_home, "field 'tabHome'");
    target.tabHome = finder.castView(view, R.id.tab_home, "field 'tabHome'");
    view = finder.findRequiredView(source, R.id.iv_bottomHomeRP, "field 'ivBottomHomeRP'");
    target.ivBottomHomeRP = finder.castView(view, R.id.iv_bottomHomeRP, "field 'ivBottomHomeRP'");
    view = finder.findRequiredView(source, R.id.tab_chat, "field 'tabChat'");
    target.tabChat = finder.castView(view, R.id.tab_chat, "field 'tabChat'");
    view = finder.findRequiredView(source, R.id.iv_bottomChatRP, "field 'ivBottomChatRP'");
    target.ivBottomChatRP = finder.castView(view, R.id.iv_bottomChatRP, "field 'ivBottomChatRP'");
    view = finder.findRequiredView(source, R.id.tab_order, "field 'tabOrder'");
    target.tabOrder = finder.castView(view, R.id.tab_order, "field 'tabOrder'");
    view = finder.findRequiredView(source, R.id.iv_bottomOrderRP, "field 'ivBottomOrderRP'");
    target.ivBottomOrderRP = finder.castView(view, R.id.iv_bottomOrderRP, "field 'ivBottomOrderRP'");
    view = finder.findRequiredView(source, R.id.tab_my, "field 'tabMy'");
    target.tabMy = finder.castView(view, R.id.tab_my, "field 'tabMy'");
    view = finder.findRequiredView(source, R.id.iv_bottomMyRP, "field 'ivBottomMyRP'");
    target.ivBottomMyRP = finder.castView(view, R.id.iv_bottomMyRP, "field 'ivBottomMyRP'");
    view = finder.findRequiredView(source, R.id.bottom_base, "field 'bottomBase'");
    target.bottomBase = finder.castView(view, R.id.bottom_base, "field 'bottomBase'");
  }

  @Override
  public void unbind(T target) {
    target.tabHome = null;
    target.ivBottomHomeRP = null;
    target.tabChat = null;
    target.ivBottomChatRP = null;
    target.tabOrder = null;
    target.ivBottomOrderRP = null;
    target.tabMy = null;
    target.ivBottomMyRP = null;
    target.bottomBase = null;
  }
}
