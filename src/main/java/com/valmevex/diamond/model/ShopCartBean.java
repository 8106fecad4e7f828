/*
 * One shop group in the cart: shop id, title, logo, its goods and a group selection flag.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class ShopCartBean {

    private String id;
    private String title;
    private String logo;
    private List<ShopCartGoodsBean> list;
    /**
     * The group flag is separate: setGroupSelected does not change the goods' isChildSelected
     * flags, so callers must keep the two in step.
     */
    private boolean isGroupSelected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public List<ShopCartGoodsBean> getList() {
        return list;
    }

    public boolean isGroupSelected() {
        return isGroupSelected;
    }

    public void setGroupSelected(boolean groupSelected) {
        isGroupSelected = groupSelected;
    }
}
