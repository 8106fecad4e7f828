/*
 * A key and title with a list of ValueBean entries. GoodsFilterBean has the same shape but holds
 * GoodsValueBean entries instead.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class GlobalDiamondBean {

    private String key;
    private String title;
    private List<ValueBean> value;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public List<ValueBean> getValue() {
        return value;
    }
}
