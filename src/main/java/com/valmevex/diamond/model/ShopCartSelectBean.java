/*
 * Holds a group's selected flag, position and list of child selection beans, with helpers that set
 * every child at once or test whether all children are selected.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class ShopCartSelectBean {

    public boolean isGroupSelect;
    public int guoupPosition;
    public List<ShopCartChildSelectBean> list;

    public boolean isGroupSelected() {
        return isGroupSelect;
    }

    public void setGroupSelected(boolean groupSelected) {
        isGroupSelect = groupSelected;
    }

    public int getGuoupPosition() {
        return guoupPosition;
    }

    public void setGuoupPosition(int guoupPosition) {
        this.guoupPosition = guoupPosition;
    }

    public List<ShopCartChildSelectBean> getList() {
        return list;
    }

    public void setList(List<ShopCartChildSelectBean> list) {
        this.list = list;
    }

    /**
     * The parameter shadows the field, so the group's own flag is left unchanged; a null list
     * throws NullPointerException.
     */
    public void changeAllChildCheck(boolean isGroupSelect){
        for (ShopCartChildSelectBean bean : list){
            bean.setChildSelected(isGroupSelect);
        }
    }

    /**
     * Returns false at the first unselected child, and an empty list returns true.
     */
    public boolean isSelectAll(){
        for (ShopCartChildSelectBean bean : list){
            if (!bean.isChildSelected()){
                return false;
            }
        }
        return true;
    }
}
