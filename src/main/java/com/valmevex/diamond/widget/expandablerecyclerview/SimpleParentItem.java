/*
 * A titled group of SimpleChild entries for the expandable adapter, which always reports itself as
 * initially expanded. Its child list stays null until set, and the adapter treats that as no
 * children.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

import java.util.List;

/**
 * 交易记录的分组（月份），默认展开
 */
public class SimpleParentItem implements ParentListItem {
    private String title;
    private List<SimpleChild> childItemList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChildItemList(List<SimpleChild> childItemList) {
        this.childItemList = childItemList;
    }

    @Override
    public List<?> getChildItemList() {
        return childItemList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}
