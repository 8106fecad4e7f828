/*
 * Holds one page of PayOrderBean entries with a PageBean in the field fenye; both start null, and
 * the list is stored and returned by reference.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class PayOrderListBean {

    private PageBean fenye;
    private List<PayOrderBean> list;

    public PageBean getFenye() {
        return fenye;
    }

    public void setFenye(PageBean fenye) {
        this.fenye = fenye;
    }

    public List<PayOrderBean> getList() {
        return list;
    }

    public void setList(List<PayOrderBean> list) {
        this.list = list;
    }
}
