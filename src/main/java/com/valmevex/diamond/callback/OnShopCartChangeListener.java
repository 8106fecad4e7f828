/*
 * Contract for cart selection updates: selection count and money arrive as strings, and
 * onSelectItem reports whether everything is selected.
 */
package com.valmevex.diamond.callback;

public interface OnShopCartChangeListener {

    void onDataChange(String selectCount, String selectMoney);

    void onSelectItem(boolean isSelectedAll);
}
