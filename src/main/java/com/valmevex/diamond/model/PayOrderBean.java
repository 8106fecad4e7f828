/*
 * Read-only payment result for one order: order_sn, the pay time and type, the prepay money as a
 * string, and the shop logo.
 */
package com.valmevex.diamond.model;

public class PayOrderBean {

    private String order_sn;
    private String pay_time;
    private String pay_type;
    private String prepay_money;
    private String shop_logo;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPrepay_money() {
        return prepay_money;
    }

    public String getShop_logo() {
        return shop_logo;
    }
}
