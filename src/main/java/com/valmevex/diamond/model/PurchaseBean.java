/*
 * One purchase record: ids, add time, goods count and status strings, the shared
 * OrderDetailsBean.ShopBean, and its goods as SourcingGoodsBean entries.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class PurchaseBean {

    private String id;
    private String shop_id;
    private String add_time;
    private String count_goods_num;
    private String status;
    private OrderDetailsBean.ShopBean shop;
    /**
     * SourcingGoodsBean adds nothing to OrderGoodsBean, so each item works where an OrderGoodsBean
     * is expected. A List<OrderGoodsBean> parameter still rejects this list, because generics are
     * invariant.
     */
    private List<SourcingGoodsBean> sourcing_goods;

    public String getId() {
        return id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getCount_goods_num() {
        return count_goods_num;
    }

    public String getStatus() {
        return status;
    }

    public OrderDetailsBean.ShopBean getShop() {
        return shop;
    }

    public List<SourcingGoodsBean> getSourcing_goods() {
        return sourcing_goods;
    }

    // 采购商品：即 OrderGoodsBean
    public static class SourcingGoodsBean extends OrderGoodsBean {
    }
}
