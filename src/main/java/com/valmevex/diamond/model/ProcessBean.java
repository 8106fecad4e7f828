/*
 * One named step with its time, both strings, used in OrderDetailsBean's process list.
 */
package com.valmevex.diamond.model;

public class ProcessBean {

    private String name;
    private String time;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
