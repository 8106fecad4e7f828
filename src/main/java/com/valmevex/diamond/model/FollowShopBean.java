/*
 * A shop id together with a nested ShopBean that holds a logo URL and a title. EvaluateBean reuses
 * this ShopBean for the shop a review concerns.
 */
package com.valmevex.diamond.model;

public class FollowShopBean {

    private String shop_id;
    private ShopBean shop;

    public String getShop_id() {
        return shop_id;
    }

    public ShopBean getShop() {
        return shop;
    }

    public static class ShopBean {

        private String logo_url;
        private String title;

        public String getLogo_url() {
            return logo_url;
        }

        public String getTitle() {
            return title;
        }
    }
}
