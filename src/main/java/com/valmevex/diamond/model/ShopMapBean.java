/*
 * Pairs a PageBean in fenye with a list of ShopMapListBean entries; both start null, and the list
 * is kept and handed back by reference.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class ShopMapBean {

    private PageBean fenye;
    private List<ShopMapListBean> list;

    public PageBean getFenye() {
        return fenye;
    }

    public void setFenye(PageBean fenye) {
        this.fenye = fenye;
    }

    public List<ShopMapListBean> getList() {
        return list;
    }

    public void setList(List<ShopMapListBean> list) {
        this.list = list;
    }
}
