/*
 * One grid cell: id, text and a check flag. Only the flag has a setter, which
 * SuperGridCategoryBean.clearCheck uses to reset items.
 */
package com.valmevex.diamond.model;

public class SuperGridItemBean {

    private String id;
    private String text;
    private boolean isCheck;

    /**
     * Leaves id and text null and the flag false.
     */
    public SuperGridItemBean() {
    }

    public SuperGridItemBean(String id, String text, boolean check) {
        this.id = id;
        this.text = text;
        this.isCheck = check;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
