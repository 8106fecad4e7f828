/*
 * Wraps one page of collected goods: the paging details in fenye and that page's items in list,
 * both plain properties that stay null until set.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class CollectionGoodsListBean {

    private PageBean fenye;

    private List<CollectionGoodsBean> list;

    public PageBean getFenye() {
        return fenye;
    }

    public void setFenye(PageBean fenye) {
        this.fenye = fenye;
    }

    public List<CollectionGoodsBean> getList() {
        return list;
    }

    public void setList(List<CollectionGoodsBean> list) {
        this.list = list;
    }
}
