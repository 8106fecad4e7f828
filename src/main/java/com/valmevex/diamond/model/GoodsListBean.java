/*
 * One page of GoodsBean entries with its PageBean. Unlike the other list beans, the paging field
 * here is named page rather than fenye.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class GoodsListBean {

    private PageBean page;
    private List<GoodsBean> list;

    public PageBean getPage() {
        return page;
    }

    public List<GoodsBean> getList() {
        return list;
    }
}
