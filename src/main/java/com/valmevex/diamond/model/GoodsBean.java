/*
 * One goods entry: picture, sales volume, the info and price types nested in
 * GoodsDetailsBean.GoodsBean, and a shop. Its own ShopBean is a different type from
 * FollowShopBean.ShopBean and carries a title, attribute strings and a CityBean for the city, so
 * the two shop types are not interchangeable.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class GoodsBean {

    private String pic_url;
    private String sales_volume;
    private GoodsDetailsBean.GoodsBean.InfoBean info;
    private List<GoodsDetailsBean.GoodsBean.PriceBean> price;
    private ShopBean shop;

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

    public ShopBean getShop() {
        return shop;
    }

    public static class ShopBean {

        private String title;
        private List<String> attr;
        private CityBean city;

        public String getTitle() {
            return title;
        }

        public List<String> getAttr() {
            return attr;
        }

        public CityBean getCity() {
            return city;
        }
    }
}
