/*
 * Binds SourcingOrderAdapter.ViewHolder's eleven views by resource id and clears them in unbind.
 * Two image views, goods_icon and diamond_icon, share the row so the adapter can show one or the
 * other. ex_view is the block the adapter shows or hides depending on the order type.
 */
package com.valmevex.diamond.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmevex.diamond.R;

public class SourcingOrderAdapter$ViewHolder$$ViewBinder<T extends com.valmevex.diamond.adapter.SourcingOrderAdapter.ViewHolder> implements ViewBinder<T> {
    /**
     * Runs from ButterKnife.bind(this, view) in the holder's constructor, with that item view as
     * source. findRequiredView fails with the quoted field description when an id is absent, and
     * castView fails when a view's type does not match its field. item_common_order must therefore
     * provide all eleven ids with matching types.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.goods_icon, "field 'goodsIcon'");
        target.goodsIcon = finder.castView(view, R.id.goods_icon, "field 'goodsIcon'");
        view = finder.findRequiredView(source, R.id.diamond_icon, "field 'diamondIcon'");
        target.diamondIcon = finder.castView(view, R.id.diamond_icon, "field 'diamondIcon'");
        view = finder.findRequiredView(source, R.id.goods_quality, "field 'goodsQuality'");
        target.goodsQuality = finder.castView(view, R.id.goods_quality, "field 'goodsQuality'");
        view = finder.findRequiredView(source, R.id.goods_weight, "field 'goodsWeight'");
        target.goodsWeight = finder.castView(view, R.id.goods_weight, "field 'goodsWeight'");
        view = finder.findRequiredView(source, R.id.goods_desc, "field 'goodsDesc'");
        target.goodsDesc = finder.castView(view, R.id.goods_desc, "field 'goodsDesc'");
        view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
        target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
        view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
        target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
        view = finder.findRequiredView(source, R.id.goods_stock, "field 'goodsStock'");
        target.goodsStock = finder.castView(view, R.id.goods_stock, "field 'goodsStock'");
        view = finder.findRequiredView(source, R.id.goods_produce, "field 'goodsProduce'");
        target.goodsProduce = finder.castView(view, R.id.goods_produce, "field 'goodsProduce'");
        view = finder.findRequiredView(source, R.id.goods_surplus, "field 'goodsSurplus'");
        target.goodsSurplus = finder.castView(view, R.id.goods_surplus, "field 'goodsSurplus'");
        view = finder.findRequiredView(source, R.id.ex_view, "field 'exView'");
        target.exView = finder.castView(view, R.id.ex_view, "field 'exView'");
    }

    /**
     * Nulls every bound reference, including exView, so the holder stops holding the views. The
     * holder's fields must not be used again until bind runs.
     */
    @Override public void unbind(T target) {
    target.goodsIcon = null;
    target.diamondIcon = null;
    target.goodsQuality = null;
    target.goodsWeight = null;
    target.goodsDesc = null;
    target.goodsNum = null;
    target.goodsPrice = null;
    target.goodsStock = null;
    target.goodsProduce = null;
    target.goodsSurplus = null;
    target.exView = null;
    }
}
