/*
 * Carries a list of banner image URL strings to subscribers.
 */
package com.valmevex.diamond.eventbus;

import java.util.List;

public class ShopBannerEvent {
    public List<String> urls;

    public ShopBannerEvent(List<String> urls) {
        this.urls = urls;
    }
}
