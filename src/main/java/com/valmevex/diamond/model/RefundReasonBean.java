/*
 * One refund reason choice: an id and its display name.
 */
package com.valmevex.diamond.model;

public class RefundReasonBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
