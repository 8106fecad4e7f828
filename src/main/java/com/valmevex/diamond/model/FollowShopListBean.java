/*
 * Holds one page of followed shops: paging details in fenye and the shops in list, both null until
 * assigned.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class FollowShopListBean {

    private PageBean fenye;

    private List<FollowShopBean> list;

    public PageBean getFenye() {
        return fenye;
    }

    public void setFenye(PageBean fenye) {
        this.fenye = fenye;
    }

    public List<FollowShopBean> getList() {
        return list;
    }

    public void setList(List<FollowShopBean> list) {
        this.list = list;
    }

}
