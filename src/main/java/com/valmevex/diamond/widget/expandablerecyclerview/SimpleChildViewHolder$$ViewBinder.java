/*
 * Copies the five child-row views from an inflated row into a SimpleChildViewHolder's fields and
 * clears them again on unbind. Each lookup runs findRequiredView and then castView, so every field
 * must exist in the layout with a compatible type.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;
import com.valmevex.diamond.component.CircleImageView;

public class SimpleChildViewHolder$$ViewBinder<T extends SimpleChildViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent. The quoted string names the field in that
		// error, and castView then converts the view to the field's declared type.
		view = finder.findRequiredView(source, R.id.trade_day, "field 'tradeDay'");
		target.tradeDay = finder.castView(view, R.id.trade_day, "field 'tradeDay'");
		view = finder.findRequiredView(source, R.id.trade_time, "field 'tradeTime'");
		target.tradeTime = finder.castView(view, R.id.trade_time, "field 'tradeTime'");
		view = finder.findRequiredView(source, R.id.shop_icon, "field 'shopIcon'");
		target.shopIcon = finder.castView(view, R.id.shop_icon, "field 'shopIcon'");
		view = finder.findRequiredView(source, R.id.trade_price, "field 'tradePrice'");
		target.tradePrice = finder.castView(view, R.id.trade_price, "field 'tradePrice'");
		view = finder.findRequiredView(source, R.id.trade_no, "field 'tradeNo'");
		target.tradeNo = finder.castView(view, R.id.trade_no, "field 'tradeNo'");
	}

	/**
	 * Dropping the references lets the holder stop holding the row's views once unbound.
	 */
	@Override public void unbind(T target) {
		target.tradeDay = null;
		target.tradeTime = null;
		target.shopIcon = null;
		target.tradePrice = null;
		target.tradeNo = null;
	}
}
