/*
 * Carries a completed add-to-cart choice: the fineness value, the semicolon-joined attribute spec
 * and the quantity, as posted by the cart dialog.
 */
package com.valmevex.diamond.eventbus;

/**
 * 商品加入购物车事件
 */
public class ShopCartEvent {

    public int goods_sum;
    public String spec;
    public String fineness;

    public ShopCartEvent(String fineness, String spec, int goods_sum) {
        this.fineness = fineness;
        this.spec = spec;
        this.goods_sum = goods_sum;
    }

}
