/*
 * Shipment details: com, the express number and shop fields sit at the top, and the tracking
 * entries are nested one level down in a DataBean list.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class LogisticsInfoBean {

    private String com;
    private String express_no;
    private String shop_title;
    private String shop_url;
    private DataBean data;

    public String getCom() {
        return com;
    }

    public String getExpress_no() {
        return express_no;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getShop_url() {
        return shop_url;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Wraps the LogisticsBean list, so callers must check getData() for null before calling
     * getList().
     */
    public static class DataBean {

        private List<LogisticsBean> list;

        public List<LogisticsBean> getList() {
            return list;
        }
    }
}
