/*
 * One page of shares: the ShareBean list plus fenye, a PageBean with the total count.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class ShareListBean {

    private PageBean fenye;
    private List<ShareBean> list;

    public PageBean getFenye() {
        return fenye;
    }

    public List<ShareBean> getList() {
        return list;
    }
}
