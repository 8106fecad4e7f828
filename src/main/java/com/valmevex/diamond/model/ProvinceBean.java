/*
 * A province name with its list of CityBean entries; the list is null when never set.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class ProvinceBean {

    private String area_name;
    private List<CityBean> city;

    public String getArea_name() {
        return area_name;
    }

    public List<CityBean> getCity() {
        return city;
    }
}
