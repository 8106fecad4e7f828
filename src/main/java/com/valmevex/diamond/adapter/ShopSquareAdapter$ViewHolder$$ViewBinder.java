/*
 * Binds ShopSquareAdapter.ViewHolder's five views (goods icon, quality, weight, price and sales)
 * by resource id, casting each to its field's type. unbind sets all five back to null.
 */
package com.valmevex.diamond.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmevex.diamond.R;

public class ShopSquareAdapter$ViewHolder$$ViewBinder<T extends com.valmevex.diamond.adapter.ShopSquareAdapter.ViewHolder> implements ViewBinder<T> {
    /**
     * Runs from ButterKnife.bind in the holder's constructor, with the item view as source. A
     * missing id makes findRequiredView fail with the quoted field description, and a view of
     * another type fails in castView.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.goods_icon, "field 'goodsIcon'");
        target.goodsIcon = finder.castView(view, R.id.goods_icon, "field 'goodsIcon'");
        view = finder.findRequiredView(source, R.id.goods_quality, "field 'goodsQuality'");
        target.goodsQuality = finder.castView(view, R.id.goods_quality, "field 'goodsQuality'");
        view = finder.findRequiredView(source, R.id.goods_weight, "field 'goodsWeight'");
        target.goodsWeight = finder.castView(view, R.id.goods_weight, "field 'goodsWeight'");
        view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
        target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
        view = finder.findRequiredView(source, R.id.goods_sale, "field 'goodsSale'");
        target.goodsSale = finder.castView(view, R.id.goods_sale, "field 'goodsSale'");
    }

    @Override public void unbind(T target) {
    target.goodsIcon = null;
    target.goodsQuality = null;
    target.goodsWeight = null;
    target.goodsPrice = null;
    target.goodsSale = null;
    }
}
