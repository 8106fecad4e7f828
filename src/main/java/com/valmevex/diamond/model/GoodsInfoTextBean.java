/*
 * Holds a title and its value as two strings, with getters only.
 */
package com.valmevex.diamond.model;

public class GoodsInfoTextBean {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
