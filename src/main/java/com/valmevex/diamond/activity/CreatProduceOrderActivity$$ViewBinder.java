/*
 * Binds the order form's views to CreatProduceOrderActivity fields and sends the clicks of five
 * views to its onClick. bind looks up each required view by id, casts the seven display and input
 * views into their fields, and stores three of the clickable views as well. Each clickable view
 * gets a debouncing listener that forwards the click to target.onClick. unbind later nulls the ten
 * stored fields. Because findRequiredView throws on a missing id, every id listed here has to
 * exist in the inflated layout.
 */
package com.valmevex.diamond.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class CreatProduceOrderActivity$$ViewBinder<T extends CreatProduceOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup reuses the single local view, so each listener must be attached before the
        // next findRequiredView call overwrites it.
        view = (View) finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
        target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
        target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
        view = (View) finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
        target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = (View) finder.findRequiredView(source, R.id.user_tel, "field 'userTel'");
        target.userTel = finder.castView(view, R.id.user_tel, "field 'userTel'");
        view = (View) finder.findRequiredView(source, R.id.user_address, "field 'userAddress'");
        target.userAddress = finder.castView(view, R.id.user_address, "field 'userAddress'");
        // printName, shopName and leaveContent are cast to ClearEditText through castView's
        // generic return type, so a layout view of another type fails here rather than later.
        view = (View) finder.findRequiredView(source, R.id.print_name, "field 'printName'");
        target.printName = finder.castView(view, R.id.print_name, "field 'printName'");
        view = (View) finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
        target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
        view = (View) finder.findRequiredView(source, R.id.leave_content, "field 'leaveContent'");
        target.leaveContent = finder.castView(view, R.id.leave_content, "field 'leaveContent'");
        // iconLogo is both stored and clickable; a click on it opens the image picker through
        // onClick.
        view = (View) finder.findRequiredView(source, R.id.icon_logo, "field 'iconLogo' and method 'onClick'");
        target.iconLogo = finder.castView(view, R.id.icon_logo, "field 'iconLogo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // action_submit and address_view only get listeners and are never stored, so unbind does
        // not touch them.
        view = (View) finder.findRequiredView(source, R.id.action_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.address_view, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the ten stored fields; any click or network callback that runs after unbind would find
     * these views null.
     */
    @Override
    public void unbind(T target) {
        target.leftButton = null;
        target.topTitle = null;
        target.rightButton = null;
        target.userName = null;
        target.userTel = null;
        target.userAddress = null;
        target.printName = null;
        target.shopName = null;
        target.leaveContent = null;
        target.iconLogo = null;
    }
}
