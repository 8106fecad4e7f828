/*
 * One cart line: cart and goods ids, sn, picture, price and quantity strings, a type, a spec list
 * and a selection flag. Only the quantity and the selection flag can be changed after creation.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class ShopCartGoodsBean {

    private String car_id;
    private String goods_id;
    private String sn;
    private String pic;
    private String price;
    /**
     * Quantity kept as text. setNum stores any value as given without a check, so "0" or "abc" is
     * kept unchanged.
     */
    private String num;
    private String type;
    private List<ShopCartSpecBean> goods_spec;
    private boolean isChildSelected;

    public String getCar_id() {
        return car_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getSn() {
        return sn;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public List<ShopCartSpecBean> getGoods_spec() {
        return goods_spec;
    }

    public boolean isChildSelected() {
        return isChildSelected;
    }

    public void setChildSelected(boolean childSelected) {
        isChildSelected = childSelected;
    }
}
