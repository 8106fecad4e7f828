/*
 * One collected item: its id, picture, sales volume, and info and price entries that reuse the
 * nested types of GoodsDetailsBean.GoodsBean, so those parts have the same shape as in GoodsBean.
 * The sales volume is a string, not a number.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class CollectionGoodsBean {

    private String id;
    private String pic_url;
    private String sales_volume;
    private GoodsDetailsBean.GoodsBean.InfoBean info;
    private List<GoodsDetailsBean.GoodsBean.PriceBean> price;

    public String getId() {
        return id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getSales_volume() {
        return sales_volume;
    }

    public GoodsDetailsBean.GoodsBean.InfoBean getInfo() {
        return info;
    }

    public List<GoodsDetailsBean.GoodsBean.PriceBean> getPrice() {
        return price;
    }
}
