/*
 * One sourcing order: pocode, add and split times, produce cycle, freight and subtotal prices as
 * strings, two int flags and the goods list.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class SourcingOrderBean {

    private String pocode;
    private String add_time;
    private String split_time;
    private String produce_cycle;
    private String stock_freight_price;
    private String count_subtotal_price;
    /**
     * The int flags read as 0 when unset. The prices stay strings and must be parsed, for example
     * through DecimalUtil, before summing.
     */
    private int is_produce_order;
    private int is_stock_order;
    /**
     * The element type is the top-level OrderGoodsBean, not OrderDetailsBean's nested subclass.
     */
    private List<OrderGoodsBean> goods_list;

    public String getPocode() {
        return pocode;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getSplit_time() {
        return split_time;
    }

    public String getProduce_cycle() {
        return produce_cycle;
    }

    public String getStock_freight_price() {
        return stock_freight_price;
    }

    public String getCount_subtotal_price() {
        return count_subtotal_price;
    }

    public int getIs_produce_order() {
        return is_produce_order;
    }

    public int getIs_stock_order() {
        return is_stock_order;
    }

    public List<OrderGoodsBean> getGoods_list() {
        return goods_list;
    }
}
