/*
 * Holds one goods line of an order as String fields plus one boolean selection flag, each with a
 * getter and setter. Quantities, prices, weight and subtotal are all Strings, so nothing here
 * computes subtotal_price from price and goods_num or checks that the split counts add up; any
 * such arithmetic must parse the strings first. All Strings start null and isItemSelect starts
 * false.
 */
package com.valmevex.diamond.model;

public class OrderGoodsBean {

    private String id;
    private String goods_id;
    private String goods_sn;
    /**
     * goods_num, surplus_num, split_stock_num, split_produce_num, sum and current_num are
     * independent Strings; for example, goods_num "5" with split_stock_num "2" and
     * split_produce_num "3" is neither checked nor derived here, and each keeps whatever was last
     * set.
     */
    private String goods_num;
    private String goods_pic;
    private String goods_type;
    private String goods_counttype;
    /**
     * price, new_price, new_goldprice and goods_goldprice exist side by side with no rule about
     * which one applies; the code reading this bean has to choose.
     */
    private String price;
    private String new_price;
    private String new_goldprice;
    private String goods_goldprice;
    private String sourcing_id;
    private String surplus_num;
    private String split_stock_num;
    private String split_produce_num;
    private String sum;
    private String goods_fineness;
    private String goods_heft;
    private String goods_spec_text;
    private String subtotal_price;
    private String goods_certificate;
    private String current_num;
    /**
     * isItemSelect is the only non-String field; as a primitive it cannot be null and defaults to
     * false, so a freshly built line reads as unselected.
     */
    private boolean isItemSelect;
    public String getCurrent_num() {
        return current_num;
    }

    public void setCurrent_num(String current_num) {
        this.current_num = current_num;
    }


    /**
     * The getter shares its name with the field, which Java allows because methods and fields are
     * in separate namespaces; together with setItemSelect it forms the JavaBeans boolean property
     * itemSelect.
     */
    public boolean isItemSelect() {
        return isItemSelect;
    }

    public void setItemSelect(boolean itemSelect) {
        isItemSelect = itemSelect;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getGoods_counttype() {
        return goods_counttype;
    }

    public void setGoods_counttype(String goods_counttype) {
        this.goods_counttype = goods_counttype;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNew_price() {
        return new_price;
    }

    public void setNew_price(String new_price) {
        this.new_price = new_price;
    }

    public String getNew_goldprice() {
        return new_goldprice;
    }

    public void setNew_goldprice(String new_goldprice) {
        this.new_goldprice = new_goldprice;
    }

    public String getGoods_goldprice() {
        return goods_goldprice;
    }

    public void setGoods_goldprice(String goods_goldprice) {
        this.goods_goldprice = goods_goldprice;
    }

    public String getSourcing_id() {
        return sourcing_id;
    }

    public void setSourcing_id(String sourcing_id) {
        this.sourcing_id = sourcing_id;
    }

    public String getSurplus_num() {
        return surplus_num;
    }

    public void setSurplus_num(String surplus_num) {
        this.surplus_num = surplus_num;
    }

    public String getSplit_stock_num() {
        return split_stock_num;
    }

    public void setSplit_stock_num(String split_stock_num) {
        this.split_stock_num = split_stock_num;
    }

    public String getSplit_produce_num() {
        return split_produce_num;
    }

    public void setSplit_produce_num(String split_produce_num) {
        this.split_produce_num = split_produce_num;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getGoods_fineness() {
        return goods_fineness;
    }

    public void setGoods_fineness(String goods_fineness) {
        this.goods_fineness = goods_fineness;
    }

    public String getGoods_heft() {
        return goods_heft;
    }

    public void setGoods_heft(String goods_heft) {
        this.goods_heft = goods_heft;
    }

    public String getGoods_spec_text() {
        return goods_spec_text;
    }

    public void setGoods_spec_text(String goods_spec_text) {
        this.goods_spec_text = goods_spec_text;
    }

    public String getSubtotal_price() {
        return subtotal_price;
    }

    public void setSubtotal_price(String subtotal_price) {
        this.subtotal_price = subtotal_price;
    }

    public String getGoods_certificate() {
        return goods_certificate;
    }

    public void setGoods_certificate(String goods_certificate) {
        this.goods_certificate = goods_certificate;
    }
}
