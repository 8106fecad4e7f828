package com.valmevex.diamond.model;

import java.util.List;

public class FootPrintListBean {

    private PageBean fenye;
    private List<GoodsBean> list;

    public PageBean getFenye() {
        return fenye;
    }

    public List<GoodsBean> getList() {
        return list;
    }
}
