/*
 * Pairs a PageBean, held in fenye, with a list of ShopEvaluationBean entries; both start null and
 * are stored and returned by reference without copying.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class ShopEvaluationListBean {

    private PageBean fenye;
    private List<ShopEvaluationBean> list;

    public PageBean getFenye() {
        return fenye;
    }

    public void setFenye(PageBean fenye) {
        this.fenye = fenye;
    }

    public List<ShopEvaluationBean> getList() {
        return list;
    }

    public void setList(List<ShopEvaluationBean> list) {
        this.list = list;
    }
}
