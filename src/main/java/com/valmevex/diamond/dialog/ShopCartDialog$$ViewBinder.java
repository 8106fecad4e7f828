/*
 * Wires ShopCartDialog's ten view fields to their views in the inflated layout, and clears them
 * again. ButterKnife.bind in the dialog's onCreateView drives bind, passing the inflated view as
 * source.
 */
package com.valmevex.diamond.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmevex.diamond.R;

public class ShopCartDialog$$ViewBinder<T extends ShopCartDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks up the id under source and fails, naming
   * the field through the description string, when the view is absent. castView then casts the
   * view to the field's declared type, so a layout view of another widget type also fails here
   * rather than later in the dialog.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_icon, "field 'goodsIcon'");
    target.goodsIcon = finder.castView(view, R.id.goods_icon, "field 'goodsIcon'");
    view = finder.findRequiredView(source, R.id.action_close, "field 'actionClose'");
    target.actionClose = finder.castView(view, R.id.action_close, "field 'actionClose'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_sn, "field 'goodsSn'");
    target.goodsSn = finder.castView(view, R.id.goods_sn, "field 'goodsSn'");
    view = finder.findRequiredView(source, R.id.goods_desc, "field 'goodsDesc'");
    target.goodsDesc = finder.castView(view, R.id.goods_desc, "field 'goodsDesc'");
    view = finder.findRequiredView(source, R.id.cart_del, "field 'cartDel'");
    target.cartDel = finder.castView(view, R.id.cart_del, "field 'cartDel'");
    view = finder.findRequiredView(source, R.id.cart_num, "field 'cartNum'");
    target.cartNum = finder.castView(view, R.id.cart_num, "field 'cartNum'");
    view = finder.findRequiredView(source, R.id.cart_add, "field 'cartAdd'");
    target.cartAdd = finder.castView(view, R.id.cart_add, "field 'cartAdd'");
    view = finder.findRequiredView(source, R.id.add_shop_cart, "field 'addShopCart'");
    target.addShopCart = finder.castView(view, R.id.add_shop_cart, "field 'addShopCart'");
    view = finder.findRequiredView(source, R.id.parent_view, "field 'parentView'");
    target.parentView = finder.castView(view, R.id.parent_view, "field 'parentView'");
  }

  /**
   * Sets all ten bound fields back to null so the dialog stops holding the layout's views. The
   * dialog reads these fields without null checks.
   */
  @Override public void unbind(T target) {
    target.goodsIcon = null;
    target.actionClose = null;
    target.goodsPrice = null;
    target.goodsSn = null;
    target.goodsDesc = null;
    target.cartDel = null;
    target.cartNum = null;
    target.cartAdd = null;
    target.addShopCart = null;
    target.parentView = null;
  }
}
