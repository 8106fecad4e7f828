/*
 * Carries one selectable value: an id, a title and display strings, plus a selection flag that is
 * the only field that can change.
 */
package com.valmevex.diamond.model;

public class GoodsValueBean {

    private String id;
    private String title;
    private String name;
    private String keys;
    private String area_name;
    private String logo_url;
    private boolean isSelect;

    public GoodsValueBean() {
    }

    /**
     * Fills only id and title. name, keys, area_name and logo_url stay null, and isSelect stays
     * false.
     */
    public GoodsValueBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getKeys() {
        return keys;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
