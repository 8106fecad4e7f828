/*
 * Groups a head picture URL, an index_auth value of type UserBean.UserInfoBean.IndexAuthBean, a
 * list of InterstingGoodsBean entries and a list of VipShopBean entries.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class UserShopDetailBean {

    private String head_pic_url;
    private UserBean.UserInfoBean.IndexAuthBean index_auth;
    private List<InterstingGoodsBean> intersting_goods;
    private List<VipShopBean> vip_shop;

    public String getHead_pic_url() {
        return head_pic_url;
    }

    public UserBean.UserInfoBean.IndexAuthBean getIndex_auth() {
        return index_auth;
    }

    public List<InterstingGoodsBean> getIntersting_goods() {
        return intersting_goods;
    }

    public List<VipShopBean> getVip_shop() {
        return vip_shop;
    }

    /**
     * Carries only a title and is separate from the shop types in other beans.
     */
    public static class VipShopBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
