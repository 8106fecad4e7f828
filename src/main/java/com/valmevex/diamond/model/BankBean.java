/*
 * Holds a bank card's name and number as strings, with getters only and no checks on the number's
 * format.
 */
package com.valmevex.diamond.model;

public class BankBean {

    private String card_name;
    private String card_number;

    public String getCard_name() {
        return card_name;
    }

    public String getCard_number() {
        return card_number;
    }
}
