/*
 * Holds one name and value pair as strings, with getters only and no setters.
 */
package com.valmevex.diamond.model;

public class FinenessBean {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
