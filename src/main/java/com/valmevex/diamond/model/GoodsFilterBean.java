/*
 * A key and title with a list of GoodsValueBean entries, the same shape GlobalDiamondBean uses
 * with ValueBean.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class GoodsFilterBean {

    private String key;
    private String title;
    private List<GoodsValueBean> value;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public List<GoodsValueBean> getValue() {
        return value;
    }
}
