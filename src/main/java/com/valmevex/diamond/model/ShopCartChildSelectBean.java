/*
 * Records a selected flag and a position for one child row; both fields are public, so writes can
 * bypass the accessors, and they default to false and 0.
 */
package com.valmevex.diamond.model;

public class ShopCartChildSelectBean {
    public boolean isChildSelected;
    public int childPosition;

    public boolean isChildSelected() {
        return isChildSelected;
    }

    public void setChildSelected(boolean childSelected) {
        isChildSelected = childSelected;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }
}
