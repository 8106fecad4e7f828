/*
 * Holds one delivery address as plain strings, with is_default kept as a string rather than a
 * boolean, and exposes getters only. Because the class is Serializable, an instance can be written
 * whole with Java serialization, and any field of a non-serializable type added later would break
 * that.
 */
package com.valmevex.diamond.model;

import java.io.Serializable;

public class AddressBean implements Serializable {

    private String id;
    private String consignee;
    private String tel;
    private String provine;
    private String city;
    private String country;
    private String address;
    private String zipcode;
    private String is_default;

    public String getId() {
        return id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getTel() {
        return tel;
    }

    public String getProvine() {
        return provine;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getAddress() {
        return address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getIs_default() {
        return is_default;
    }
}
