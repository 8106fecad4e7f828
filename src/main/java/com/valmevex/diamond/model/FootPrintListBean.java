/*
 * One page of FootPrintBean entries together with the PageBean held in fenye.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class FootPrintListBean {

    private PageBean fenye;
    private List<FootPrintBean> list;

    public PageBean getFenye() {
        return fenye;
    }

    public List<FootPrintBean> getList() {
        return list;
    }
}
