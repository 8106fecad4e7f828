/*
 * Connects a BankAddActivity to the views of its layout and later disconnects it. bind looks up
 * each required view by id, casts it to the declared field type and stores it in the target. The
 * left, right and submit buttons also get click handlers that forward to the target's onClick.
 * unbind nulls every field bind set.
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
 * Binds any BankAddActivity or subclass; bind needs the target's content view in place so the ids
 * resolve.
 */
public class BankAddActivity$$ViewBinder<T extends BankAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names the field and onClick because this view is stored and also gets a
        // click handler; a missing id fails binding with that text.
        view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
        target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
        // DebouncingOnClickListener ignores a second click arriving before the main loop
        // re-enables it, so one double tap cannot run onClick twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
        target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
        view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
        target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.action_submit, "field 'actionSubmit' and method 'onClick'");
        // Stored so the activity can change the submit button's look and enabled state as the form
        // changes.
        target.actionSubmit = finder.castView(view, R.id.action_submit, "field 'actionSubmit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The four account inputs are ClearEditText views; castView fails, naming the field, if
        // the layout holds another type under the id.
        view = finder.findRequiredView(source, R.id.account_no, "field 'accountNo'");
        target.accountNo = finder.castView(view, R.id.account_no, "field 'accountNo'");
        view = finder.findRequiredView(source, R.id.account_name, "field 'accountName'");
        target.accountName = finder.castView(view, R.id.account_name, "field 'accountName'");
        view = finder.findRequiredView(source, R.id.account_identity, "field 'accountIdentity'");
        target.accountIdentity = finder.castView(view, R.id.account_identity, "field 'accountIdentity'");
        view = finder.findRequiredView(source, R.id.account_pwd, "field 'accountPwd'");
        target.accountPwd = finder.castView(view, R.id.account_pwd, "field 'accountPwd'");
    }

    @Override
    public void unbind(T target) {
        target.leftButton = null;
        target.topTitle = null;
        target.rightButton = null;
        target.actionSubmit = null;
        target.accountNo = null;
        target.accountName = null;
        target.accountIdentity = null;
        target.accountPwd = null;
    }
}
