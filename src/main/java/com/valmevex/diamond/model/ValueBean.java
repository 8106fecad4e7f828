/*
 * Selectable value with id, title and ico strings. isSelect starts false and is the only field
 * with a setter, so selection can change while the rest stays as written.
 */
package com.valmevex.diamond.model;

public class ValueBean {

    private String id;
    private String title;
    private String ico;
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIco() {
        return ico;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
