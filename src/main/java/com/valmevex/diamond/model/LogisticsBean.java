/*
 * One tracking entry: a text context and its datetime, both read-only strings.
 */
package com.valmevex.diamond.model;

public class LogisticsBean {

    private String context;
    private String datetime;

    public String getContext() {
        return context;
    }

    public String getDatetime() {
        return datetime;
    }
}
