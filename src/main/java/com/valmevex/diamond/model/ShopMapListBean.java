/*
 * One map point for a company: name, address, logo, shop and user ids, a type, and lat/lng
 * coordinates.
 */
package com.valmevex.diamond.model;

public class ShopMapListBean {

    private String company_name;
    private String company_address;
    private String company_logo_url;
    private String shop_id;
    private String user_id;
    private String type;
    /**
     * These are doubles rather than strings, so an unset position reads as 0.0, 0.0 and cannot be
     * told apart from a real point there.
     */
    private double lat;
    private double lng;

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getCompany_logo_url() {
        return company_logo_url;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getType() {
        return type;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
