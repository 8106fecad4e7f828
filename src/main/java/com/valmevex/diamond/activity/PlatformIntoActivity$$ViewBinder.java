/*
 * Connects PlatformIntoActivity's back button, title and right button to its fields, and sends
 * clicks on both buttons to its onClick through debouncing listeners. unbind clears the three
 * fields and leaves the listeners in place.
 */
package com.valmevex.diamond.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valmevex.diamond.R;

public class PlatformIntoActivity$$ViewBinder<T extends PlatformIntoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup fails with this description if left_button is missing from the layout, so the
        // layout must hold all three ids.
        view = (View) finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
        target.leftButton = (ImageView) finder.castView(view, R.id.left_button, "field 'leftButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
    }

    @Override
    public void unbind(T target) {
        target.leftButton = null;
        target.topTitle = null;
        target.rightButton = null;
    }
}
