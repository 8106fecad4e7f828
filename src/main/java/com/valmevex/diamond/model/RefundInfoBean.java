/*
 * Details of one refund: times, text, the express number, amounts and replies as strings, two int
 * fields, and four nested holders for the images, order, reason and shop. The nested types are
 * small read-only wrappers, so reaching a value such as the order's order_sn needs a null check on
 * its holder first.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class RefundInfoBean {

    private String add_time;
    private String update_time;
    /**
     * The field is spelled comtent and its getter is getComtent; keep both spellings together when
     * editing.
     */
    private String comtent;
    private String express_no;
    private String refund_title;
    private String return_amount;
    private String seller_reply;
    private String seller_reply_time;
    private String plat_reply;
    private String is_returned;
    private String type;
    /**
     * Unlike the string fields, these two are ints, so when nothing is written they read as 0
     * rather than null. That 0 cannot be told apart from a real zero.
     */
    private int plat_involve;
    private int plat_involve_time;
    private ImgsBean imgs;
    private IndexOrderBean index_order;
    private IndexReasonBean index_reason;
    private IndexShopBean index_shop;

    public String getAdd_time() {
        return add_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getComtent() {
        return comtent;
    }

    public String getExpress_no() {
        return express_no;
    }

    public String getRefund_title() {
        return refund_title;
    }

    public String getReturn_amount() {
        return return_amount;
    }

    public String getSeller_reply() {
        return seller_reply;
    }

    public String getSeller_reply_time() {
        return seller_reply_time;
    }

    public String getPlat_reply() {
        return plat_reply;
    }

    public String getIs_returned() {
        return is_returned;
    }

    public String getType() {
        return type;
    }

    public int getPlat_involve() {
        return plat_involve;
    }

    public int getPlat_involve_time() {
        return plat_involve_time;
    }

    public ImgsBean getImgs() {
        return imgs;
    }

    public IndexOrderBean getIndex_order() {
        return index_order;
    }

    public IndexReasonBean getIndex_reason() {
        return index_reason;
    }

    public IndexShopBean getIndex_shop() {
        return index_shop;
    }

    /**
     * Wraps the image URL list one level down. When getImgs() is null, so is every path to
     * img_url.
     */
    public static class ImgsBean {

        private List<String> img_url;

        public List<String> getImg_url() {
            return img_url;
        }
    }

    /**
     * Order facts for the refund: order_sn, cancel_status and is_platform, all kept as strings.
     */
    public static class IndexOrderBean {

        private String order_sn;
        private String cancel_status;
        private String is_platform;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCancel_status() {
            return cancel_status;
        }

        public String getIs_platform() {
            return is_platform;
        }
    }

    public static class IndexReasonBean {

        private String name;

        public String getName() {
            return name;
        }
    }

    public static class IndexShopBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
