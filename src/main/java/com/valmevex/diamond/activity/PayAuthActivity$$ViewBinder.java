/*
 * Connects PayAuthActivity's title, right button, web view and picture view to its fields. Clicks
 * on the left and right buttons, the picture and the submit button go to its onClick. Each id is
 * looked up and cast before it is assigned, so a missing or mistyped view makes bind fail. unbind
 * clears the four fields but leaves the listeners on their views.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class PayAuthActivity$$ViewBinder<T extends PayAuthActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
        target.topTitle = (TextView) finder.castView(view, R.id.top_title, "field 'topTitle'");
        view = (View) finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
        target.rightButton = (ImageView) finder.castView(view, R.id.right_button, "field 'rightButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
        // auth_pic is both stored and clickable. The upload callback draws the picked image into
        // the field, and a click on it starts the image picker.
        view = (View) finder.findRequiredView(source, R.id.auth_pic, "field 'authPic' and method 'onClick'");
        target.authPic = (ImageView) finder.castView(view, R.id.auth_pic, "field 'authPic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // left_button gets only a listener because PayAuthActivity declares no field for it; its
        // click ends the activity.
        view = (View) finder.findRequiredView(source, R.id.left_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_submit likewise has no field; its click sends the offline payment request.
        view = (View) finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.topTitle = null;
        target.rightButton = null;
        target.webview = null;
        target.authPic = null;
    }
}
