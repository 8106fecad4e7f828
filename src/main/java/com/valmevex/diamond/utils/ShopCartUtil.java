/*
 * Keeps the cart's checkbox state consistent on three levels. Toggling everything, one store group
 * or one item rewrites the flags below it and recomputes the flags above it. Each toggle returns
 * whether every group is now selected. Totals are then summed as decimal strings over the selected
 * items only.
 */
package com.valmevex.diamond.utils;

import android.widget.TextView;

import com.valmevex.diamond.model.ShopCartBean;
import com.valmevex.diamond.model.ShopCartGoodsBean;

import java.util.List;

//购物车勾选与合计; select* 返回是否已全选
public class ShopCartUtil {

    /**
     * isSelectAll is the current state, so the new state is its inverse; passing true clears every
     * group and item and returns false.
     */
    public static boolean selectAll(List<ShopCartBean> list, boolean isSelectAll) {
        boolean selectValue = !isSelectAll;
        for (ShopCartBean group : list) {
            setGroup(group, selectValue);
        }
        return selectValue;
    }

    public static boolean selectGroup(List<ShopCartBean> list, int groupPosition) {
        ShopCartBean group = list.get(groupPosition);
        setGroup(group, !group.isGroupSelected());
        return isSelectAllGroup(list);
    }

    /**
     * A group counts as selected only when all its items are; with two items where one stays
     * unchecked, toggling the other leaves the group unselected.
     */
    public static boolean selectOne(List<ShopCartBean> list, int groupPosition, int childPosition) {
        ShopCartBean group = list.get(groupPosition);
        ShopCartGoodsBean goods = group.getList().get(childPosition);
        goods.setChildSelected(!goods.isChildSelected());
        boolean groupSelected = true;
        for (ShopCartGoodsBean child : group.getList()) {
            if (!child.isChildSelected()) {
                groupSelected = false;
            }
        }
        group.setGroupSelected(groupSelected);
        return isSelectAllGroup(list);
    }

    /**
     * An empty list has no unselected group, so it returns true.
     */
    public static boolean isSelectAllGroup(List<ShopCartBean> list) {
        for (ShopCartBean group : list) {
            if (!group.isGroupSelected()) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasSelectedGoods(List<ShopCartBean> list) {
        for (ShopCartBean group : list) {
            for (ShopCartGoodsBean goods : group.getList()) {
                if (goods.isChildSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    //{选中件数, 选中金额}
    public static String[] getShopCartCount(List<ShopCartBean> list) {
        String selectedCount = "0";
        String selectedMoney = "0";
        for (ShopCartBean group : list) {
            for (ShopCartGoodsBean goods : group.getList()) {
                if (goods.isChildSelected()) {
                    selectedMoney = DecimalUtil.add(selectedMoney, DecimalUtil.multiply(goods.getPrice(), goods.getNum()));
                    selectedCount = DecimalUtil.add(selectedCount, "1");
                }
            }
        }
        return new String[]{selectedCount, selectedMoney};
    }

    /**
     * The current quantity is read back from the view text, so that text must parse as an int.
     * Decrementing stops at 1, so "3" becomes "2" while "1" stays "1"; the view and the bean both
     * get the new value.
     */
    public static void addOrDelGoodsNum(boolean isAdd, ShopCartGoodsBean goods, TextView numView) {
        int i = Integer.parseInt(numView.getText().toString().trim());
        String num;
        if (isAdd) {
            num = String.valueOf(i + 1);
        } else {
            num = String.valueOf(i > 1 ? i - 1 : 1);
        }
        numView.setText(num);
        goods.setNum(num);
    }

    private static void setGroup(ShopCartBean group, boolean selected) {
        group.setGroupSelected(selected);
        for (ShopCartGoodsBean goods : group.getList()) {
            goods.setChildSelected(selected);
        }
    }
}
