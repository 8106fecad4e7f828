/*
 * One title and value pair, made Serializable so it can sit inside ShopDetailsBean's serialized
 * form.
 */
package com.valmevex.diamond.model;

import java.io.Serializable;

public class StatisticsBean implements Serializable {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
