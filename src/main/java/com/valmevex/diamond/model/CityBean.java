/*
 * Holds one area name; GoodsBean.ShopBean uses it for a shop's city.
 */
package com.valmevex.diamond.model;

public class CityBean {

    private String area_name;

    public String getArea_name() {
        return area_name;
    }
}
