/*
 * Holds four String fields, k_name, v_name, k_valus and v_valus, with plain getters and setters;
 * nothing here links or validates them, and each starts null.
 */
package com.valmevex.diamond.model;

public class ShopCartSpecBean {

    private String k_name;
    private String v_name;
    private String k_valus;
    private String v_valus;

    public String getK_name() {
        return k_name;
    }

    public void setK_name(String k_name) {
        this.k_name = k_name;
    }

    public String getV_name() {
        return v_name;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public String getK_valus() {
        return k_valus;
    }

    public void setK_valus(String k_valus) {
        this.k_valus = k_valus;
    }

    public String getV_valus() {
        return v_valus;
    }

    public void setV_valus(String v_valus) {
        this.v_valus = v_valus;
    }
}
