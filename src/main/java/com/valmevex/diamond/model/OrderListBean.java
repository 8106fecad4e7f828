/*
 * One page of orders: the OrderBean list plus fenye, a PageBean carrying the total count as a
 * string.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class OrderListBean {

    private PageBean fenye;
    private List<OrderBean> list;

    public PageBean getFenye() {
        return fenye;
    }

    public List<OrderBean> getList() {
        return list;
    }
}
