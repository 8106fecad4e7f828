/*
 * Carries the province and city picked in a city chooser to subscribers.
 */
package com.valmevex.diamond.eventbus;

/**
 * 选择城市事件
 */
public class ChooseCityEvent {

    public String province;
    public String city;

    public ChooseCityEvent(String province, String city) {
        this.province = province;
        this.city = city;
    }
}
