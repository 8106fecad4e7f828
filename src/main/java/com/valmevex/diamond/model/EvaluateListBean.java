/*
 * One page of reviews: the PageBean held in fenye together with the EvaluateBean list.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class EvaluateListBean {

    private PageBean fenye;
    private List<EvaluateBean> list;

    public PageBean getFenye() {
        return fenye;
    }

    public List<EvaluateBean> getList() {
        return list;
    }
}
