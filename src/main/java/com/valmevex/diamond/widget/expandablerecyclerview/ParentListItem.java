/*
 * Group entry giving its child items and whether it starts expanded.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

import java.util.List;

public interface ParentListItem {

    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
