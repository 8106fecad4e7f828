package com.valmevex.diamond.model;

import java.util.List;

/**
 * One row of an order list: identifiers, timestamps, amounts, status fields, a list of action
 * strings and the shop. Numeric-looking fields are Strings, so arithmetic on them goes through
 * parsing such as DecimalUtil's BigDecimal calls.
 */
public class OrderBean {

    private String id;
    private String order_sn;
    private String add_time;
    private String ship_time;
    /**
     * Kept as text. BigDecimal(String) throws NumberFormatException on non-numeric text and also
     * throws on null, so check the value before summing.
     */
    private String goods_amount;
    private String pay_deposit;
    private String produce_cycle;
    private String order_status;
    private String order_type;
    private String cancel_status;
    private String is_deliver;
    private String refund_id;
    private String status_title;
    private List<String> actions;
    /**
     * Reuses OrderDetailsBean.ShopBean, so the list row and the detail view share one shop type.
     */
    private OrderDetailsBean.ShopBean shop;

    public String getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getShip_time() {
        return ship_time;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public String getPay_deposit() {
        return pay_deposit;
    }

    public String getProduce_cycle() {
        return produce_cycle;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getCancel_status() {
        return cancel_status;
    }

    public String getIs_deliver() {
        return is_deliver;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public String getStatus_title() {
        return status_title;
    }

    public List<String> getActions() {
        return actions;
    }

    public OrderDetailsBean.ShopBean getShop() {
        return shop;
    }
}
