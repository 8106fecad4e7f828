/*
 * Read-only holder for an item's id, picture URL and type. There are no setters, so nothing in
 * this class assigns them.
 */
package com.valmevex.diamond.model;

public class InterstingGoodsBean {

    private String id;
    private String pic_url;
    private String type;

    public String getId() {
        return id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getType() {
        return type;
    }
}
