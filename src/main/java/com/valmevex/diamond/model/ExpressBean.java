/*
 * One id and title pair, both strings, with getters only.
 */
package com.valmevex.diamond.model;

public class ExpressBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
