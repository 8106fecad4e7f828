/*
 * Connects the authentication screen's layout views to the fields of an AuthenticateActivity and
 * routes their clicks to its single onClick handler. bind walks the view ids in a fixed sequence.
 * For each id it looks the view up in the source, casts it to the field's declared type and stores
 * it on the target. For the twelve clickable views it also installs a DebouncingOnClickListener
 * that forwards to target.onClick, so the activity's switch on view id decides what each tap does.
 * unbind is the reverse step and drops the stored field references.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;
import com.valmevex.diamond.component.ClearEditText;

/**
 * T is bounded by AuthenticateActivity so the writes to its package-private fields and the calls
 * to onClick compile, which ties this class to the activity's package.
 */
public class AuthenticateActivity$$ViewBinder<T extends AuthenticateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder abstracts where views are looked up, and source is the object searched, such as the
   * activity itself when ButterKnife.bind(this) is called.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from the layout, so a removed or renamed id surfaces at bind time rather than as a later
    // null pointer.
    view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
    // castView checks the found view against the field's type, ImageView here; the same local view
    // is then reused to attach the listener below.
    target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
    // The debouncing listener drops clicks that follow too closely on one it has just passed on,
    // so a quick double tap does not, for example, open the image picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound without a listener because onClick has no case for it.
    view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
    view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
    target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rightTitle1 gets a click listener just like the two header buttons; the activity decides at
    // runtime which of them is visible.
    view = finder.findRequiredView(source, R.id.right_title_1, "field 'rightTitle1' and method 'onClick'");
    target.rightTitle1 = finder.castView(view, R.id.right_title_1, "field 'rightTitle1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five text inputs are bound as plain fields; their text watchers are attached later by
    // the activity's initView.
    view = finder.findRequiredView(source, R.id.corporation_name, "field 'corporationName'");
    target.corporationName = finder.castView(view, R.id.corporation_name, "field 'corporationName'");
    view = finder.findRequiredView(source, R.id.corporation_card, "field 'corporationCard'");
    target.corporationCard = finder.castView(view, R.id.corporation_card, "field 'corporationCard'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.shop_cell, "field 'shopCell'");
    target.shopCell = finder.castView(view, R.id.shop_cell, "field 'shopCell'");
    view = finder.findRequiredView(source, R.id.shop_address, "field 'shopAddress'");
    target.shopAddress = finder.castView(view, R.id.shop_address, "field 'shopAddress'");
    // From here on, each of the eight image slots gets a listener, and onClick maps each slot's id
    // to a picker slot number.
    view = finder.findRequiredView(source, R.id.icon_front_card, "field 'iconFrontCard' and method 'onClick'");
    target.iconFrontCard = finder.castView(view, R.id.icon_front_card, "field 'iconFrontCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_back_card, "field 'iconBackCard' and method 'onClick'");
    target.iconBackCard = finder.castView(view, R.id.icon_back_card, "field 'iconBackCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_license, "field 'iconLicense' and method 'onClick'");
    target.iconLicense = finder.castView(view, R.id.icon_license, "field 'iconLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_company, "field 'iconCompany' and method 'onClick'");
    target.iconCompany = finder.castView(view, R.id.icon_company, "field 'iconCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_shop_1, "field 'iconShop1' and method 'onClick'");
    target.iconShop1 = finder.castView(view, R.id.icon_shop_1, "field 'iconShop1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_shop_2, "field 'iconShop2' and method 'onClick'");
    target.iconShop2 = finder.castView(view, R.id.icon_shop_2, "field 'iconShop2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_shop_3, "field 'iconShop3' and method 'onClick'");
    target.iconShop3 = finder.castView(view, R.id.icon_shop_3, "field 'iconShop3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_shop_4, "field 'iconShop4' and method 'onClick'");
    target.iconShop4 = finder.castView(view, R.id.icon_shop_4, "field 'iconShop4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // actionDone is bound last; its listener only reaches onClick while the activity has the
    // button enabled.
    view = finder.findRequiredView(source, R.id.action_done, "field 'actionDone' and method 'onClick'");
    target.actionDone = finder.castView(view, R.id.action_done, "field 'actionDone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields lets the views be released with the layout; the click listeners set in
   * bind remain on the views and still reference the target.
   */
  @Override public void unbind(T target) {
    target.leftButton = null;
    target.topTitle = null;
    target.rightButton = null;
    target.rightTitle1 = null;
    target.corporationName = null;
    target.corporationCard = null;
    target.shopName = null;
    target.shopCell = null;
    target.shopAddress = null;
    target.iconFrontCard = null;
    target.iconBackCard = null;
    target.iconLicense = null;
    target.iconCompany = null;
    target.iconShop1 = null;
    target.iconShop2 = null;
    target.iconShop3 = null;
    target.iconShop4 = null;
    target.actionDone = null;
  }
}
