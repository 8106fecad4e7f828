/*
 * One review: time added and comment as strings, a float general score, image URLs, and the order
 * and shop it concerns, with the shop reusing FollowShopBean.ShopBean. The score is a primitive,
 * so a missing score reads as 0 rather than null.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class EvaluateBean {

    private String add_time;
    private String comment;
    private float general_score;
    private List<String> imgs_url;
    private OrderBean order;
    private FollowShopBean.ShopBean shop;

    public String getAdd_time() {
        return add_time;
    }

    public String getComment() {
        return comment;
    }

    public float getGeneral_score() {
        return general_score;
    }

    public List<String> getImgs_url() {
        return imgs_url;
    }

    public OrderBean getOrder() {
        return order;
    }

    public FollowShopBean.ShopBean getShop() {
        return shop;
    }
}
