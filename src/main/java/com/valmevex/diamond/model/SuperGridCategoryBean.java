/*
 * One category of a grid: label text, a key, a cap on visible items, a show-all flag and its
 * SuperGridItemBean items, with a helper that unchecks items.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class SuperGridCategoryBean {

    private String text;
    private String key;
    private int maxVisibleNums;
    private boolean isShowAll;
    private List<SuperGridItemBean> items;

    public SuperGridCategoryBean() {
    }

    public SuperGridCategoryBean(int itemNum, String text, String key, int maxVisibleNums, boolean isShowAll) {
        this.text = text;
        this.key = key;
        // Caps the visible count at the item count. itemNum 3 with maxVisibleNums 8 stores 3, and
        // itemNum 10 with 8 stores 8.
        this.maxVisibleNums = Math.min(itemNum, maxVisibleNums);
        this.isShowAll = isShowAll;
    }

    /**
     * Works on the list passed in, not on the items field, and throws NullPointerException for a
     * null list.
     */
    public void clearCheck(List<SuperGridItemBean> items) {
        for (SuperGridItemBean item : items) {
            item.setCheck(false);
        }
    }

    public String getText() {
        return text;
    }

    public String getKey() {
        return key;
    }

    public int getMaxVisibleNums() {
        return maxVisibleNums;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public List<SuperGridItemBean> getItems() {
        return items;
    }

    public void setItems(List<SuperGridItemBean> items) {
        this.items = items;
    }
}
