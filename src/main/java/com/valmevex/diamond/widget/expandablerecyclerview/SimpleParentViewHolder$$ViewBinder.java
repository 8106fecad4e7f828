/*
 * Copies a group row's date text and expand arrow into a SimpleParentViewHolder and clears them on
 * unbind. Both views must exist in the layout.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class SimpleParentViewHolder$$ViewBinder<T extends SimpleParentViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The lookup fails if trade_date is missing, and the cast fails if the view isn't a
		// TextView.
		view = finder.findRequiredView(source, R.id.trade_date, "field 'tradeDate'");
		target.tradeDate = finder.castView(view, R.id.trade_date, "field 'tradeDate'");
		view = finder.findRequiredView(source, R.id.trade_expand_arrow, "field 'tradeExpandArrow'");
		target.tradeExpandArrow = finder.castView(view, R.id.trade_expand_arrow, "field 'tradeExpandArrow'");
	}

	@Override public void unbind(T target) {
		target.tradeDate = null;
		target.tradeExpandArrow = null;
	}
}
