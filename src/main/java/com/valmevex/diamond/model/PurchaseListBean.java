/*
 * One page of purchases: the PurchaseBean list plus fenye, a PageBean with the total count.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class PurchaseListBean {

    private PageBean fenye;
    private List<PurchaseBean> list;

    public PageBean getFenye() {
        return fenye;
    }

    public List<PurchaseBean> getList() {
        return list;
    }
}
