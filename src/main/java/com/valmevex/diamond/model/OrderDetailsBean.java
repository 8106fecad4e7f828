/*
 * Full view of one order: status and amount strings shared with OrderBean, consignee and address
 * text, the words_ fields, action strings, process steps, the shop, sourcing data and the ordered
 * goods. Its nested ShopBean is reused by OrderBean, PurchaseBean and SourcingInfoBean, so
 * changing it changes all of them. Every field is read through getters only, because the class has
 * no setters.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class OrderDetailsBean {

    private String status_title;
    private String order_status;
    private String order_type;
    private String cancel_status;
    private String is_deliver;
    private String refund_id;
    private String goods_amount;
    private String pay_deposit;
    private String consignee;
    private String tel;
    /**
     * The field is spelled provine and getProvine() follows the same spelling, so keep both
     * together when editing.
     */
    private String provine;
    private String city;
    private String address;
    private String to_buyer;
    private String words_branch;
    private String words_marking;
    private String words_pic_url;
    private List<String> actions;
    /**
     * Ordered steps of the order, each a ProcessBean with a name and a time; it is null when never
     * set.
     */
    private List<ProcessBean> processList;
    private ShopBean shop;
    private SourcingBean sourcing;
    /**
     * Inside this class the name OrderGoodsBean resolves to the nested empty subclass rather than
     * the top-level class, so this list's element type is the nested one.
     */
    private List<OrderGoodsBean> order_goods;

    public String getStatus_title() {
        return status_title;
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

    public String getGoods_amount() {
        return goods_amount;
    }

    public String getPay_deposit() {
        return pay_deposit;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getTel() {
        return tel;
    }

    public String getProvine() {
        return provine;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getTo_buyer() {
        return to_buyer;
    }

    public String getWords_branch() {
        return words_branch;
    }

    public String getWords_marking() {
        return words_marking;
    }

    public String getWords_pic_url() {
        return words_pic_url;
    }

    public List<String> getActions() {
        return actions;
    }

    public List<ProcessBean> getProcessList() {
        return processList;
    }

    public ShopBean getShop() {
        return shop;
    }

    public SourcingBean getSourcing() {
        return sourcing;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    /**
     * Shop summary with id, logo, tel and title. Adding a field here adds it to the shop of every
     * bean that reuses this type.
     */
    public static class ShopBean {

        private String id;
        private String logo;
        private String tel;
        private String title;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getTel() {
            return tel;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Holds only prepay_ratio as a string, so using it as a number needs parsing, which fails on
     * non-numeric text.
     */
    public static class SourcingBean {

        private String prepay_ratio;

        public String getPrepay_ratio() {
            return prepay_ratio;
        }
    }

    // 订单商品：即 model.OrderGoodsBean
    public static class OrderGoodsBean extends com.valmevex.diamond.model.OrderGoodsBean {
    }
}
