/*
 * Holds one trade's day, time, price and number as display strings plus an int resId. All are set
 * once in the constructor, and only getters are exposed.
 */
package com.valmevex.diamond.widget.expandablerecyclerview;

/**
 * 一条交易记录
 */
public class SimpleChild {
    private String tradeDay;
    private String tradeTime;
    private String tradePrice;
    private String tradeNo;
    private int resId;

    public SimpleChild(String tradeDay, String tradeTime, String tradePrice, String tradeNo, int resId) {
        this.tradeDay = tradeDay;
        this.tradeTime = tradeTime;
        this.tradePrice = tradePrice;
        this.tradeNo = tradeNo;
        this.resId = resId;
    }

    public String getTradeDay() {
        return tradeDay;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getTradePrice() {
        return tradePrice;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public int getResId() {
        return resId;
    }
}
