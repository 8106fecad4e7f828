/*
 * Holds one page of diamonds: paging details in fenye and the items in list, with plain accessors
 * and no defaults.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class DiamondListBean {

    private PageBean fenye;

    private List<DiamondBean> list;

    public PageBean getFenye() {
        return fenye;
    }

    public void setFenye(PageBean fenye) {
        this.fenye = fenye;
    }

    public List<DiamondBean> getList() {
        return list;
    }

    public void setList(List<DiamondBean> list) {
        this.list = list;
    }
}
