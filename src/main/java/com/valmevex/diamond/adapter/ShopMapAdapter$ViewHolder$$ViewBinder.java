/*
 * Binds ShopMapAdapter.ViewHolder's four views (name, address, picture and the item_view layout)
 * by resource id and nulls them in unbind. Every id must exist in the item layout with a view type
 * that matches its field.
 */
package com.valmevex.diamond.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmevex.diamond.R;

public class ShopMapAdapter$ViewHolder$$ViewBinder<T extends com.valmevex.diamond.adapter.ShopMapAdapter.ViewHolder> implements ViewBinder<T> {
    /**
     * castView casts each found view to its field's type, so itemView receives the R.id.item_view
     * layout rather than the holder's root view.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
        target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
        view = finder.findRequiredView(source, R.id.shop_address, "field 'shopAddress'");
        target.shopAddress = finder.castView(view, R.id.shop_address, "field 'shopAddress'");
        view = finder.findRequiredView(source, R.id.shop_pic, "field 'shopPic'");
        target.shopPic = finder.castView(view, R.id.shop_pic, "field 'shopPic'");
        view = finder.findRequiredView(source, R.id.item_view, "field 'itemView'");
        target.itemView = finder.castView(view, R.id.item_view, "field 'itemView'");
    }

    @Override public void unbind(T target) {
    target.shopName = null;
    target.shopAddress = null;
    target.shopPic = null;
    target.itemView = null;
    }
}
