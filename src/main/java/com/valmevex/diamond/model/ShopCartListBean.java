/*
 * Holds the cart as a list of ShopCartBean shop groups.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class ShopCartListBean {

    private List<ShopCartBean> list;

    public List<ShopCartBean> getList() {
        return list;
    }
}
