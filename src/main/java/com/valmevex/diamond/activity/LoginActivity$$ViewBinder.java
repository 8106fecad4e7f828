/*
 * Connects LoginActivity to its layout. bind finds each of nine required views by id, casts it to
 * the declared field type and assigns it to target. Three of them, btnCode, btnLogin and
 * actionAgree, also get a debouncing click listener that hands the view to target.onClick, which
 * tells them apart by id. The header buttons and the text fields are bound without listeners, and
 * unbind nulls the same nine fields.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Unlike on the gold-price screen, leftButton gets no listener here; the activity hides both
    // header buttons.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton'");
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onClick'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'");
    // Rapid repeat taps are filtered before they reach onClick; btnCode is also disabled in
    // sendCode once a request starts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // code and phoneNumber are the input fields whose text the activity reads to build the login
    // request.
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.phone_number, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phone_number, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.about_agreement, "field 'aboutAgreement'");
    target.aboutAgreement = finder.castView(view, R.id.about_agreement, "field 'aboutAgreement'");
    view = finder.findRequiredView(source, R.id.action_agree, "field 'actionAgree' and method 'onClick'");
    target.actionAgree = finder.castView(view, R.id.action_agree, "field 'actionAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Runs after bind; clearing the fields releases the views held through the activity.
   */
  @Override public void unbind(T target) {
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.btnCode = null;
    target.btnLogin = null;
    target.code = null;
    target.phoneNumber = null;
    target.aboutAgreement = null;
    target.actionAgree = null;
  }
}
