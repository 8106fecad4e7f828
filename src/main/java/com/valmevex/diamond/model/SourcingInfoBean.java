/*
 * Sourcing state of one purchase: status, goods count, and split stock, produce and surplus counts
 * as strings, plus the stock and produce order ids, two int flags and the shared shop type.
 */
package com.valmevex.diamond.model;

public class SourcingInfoBean {

    private String status;
    private String count_goods_num;
    private String split_stock_num;
    private String split_produce_num;
    private String surplus_num;
    private String order_stock_id;
    private String order_produce_id;
    /**
     * These are ints, unlike the other fields, so they read as 0 when unset. The count strings
     * need parsing before any arithmetic, and parsing fails on non-numeric or null text.
     */
    private int is_order_stock;
    private int is_order_produce;
    private OrderDetailsBean.ShopBean shop;

    public String getStatus() {
        return status;
    }

    public String getCount_goods_num() {
        return count_goods_num;
    }

    public String getSplit_stock_num() {
        return split_stock_num;
    }

    public String getSplit_produce_num() {
        return split_produce_num;
    }

    public String getSurplus_num() {
        return surplus_num;
    }

    public String getOrder_stock_id() {
        return order_stock_id;
    }

    public String getOrder_produce_id() {
        return order_produce_id;
    }

    public int getIs_order_stock() {
        return is_order_stock;
    }

    public int getIs_order_produce() {
        return is_order_produce;
    }

    public OrderDetailsBean.ShopBean getShop() {
        return shop;
    }
}
