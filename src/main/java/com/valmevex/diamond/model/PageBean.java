/*
 * Holds only total_count, kept as a string rather than a number.
 */
package com.valmevex.diamond.model;

public class PageBean {

    private String total_count;

    public String getTotal_count() {
        return total_count;
    }
}
