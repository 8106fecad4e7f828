/*
 * One custom attribute name with its list of values. Unlike most beans here it has setters, so
 * both can change after creation. setCustom_val stores the given list itself, so later changes to
 * that list show through getCustom_val.
 */
package com.valmevex.diamond.model;

import java.util.List;

public class GoodsAttrBean {

    private String custom_name;
    private List<String> custom_val;

    public String getCustom_name() {
        return custom_name;
    }

    public void setCustom_name(String custom_name) {
        this.custom_name = custom_name;
    }

    public List<String> getCustom_val() {
        return custom_val;
    }

    public void setCustom_val(List<String> custom_val) {
        this.custom_val = custom_val;
    }
}
