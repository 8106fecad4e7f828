/*
 * Static helpers around the default EventBus that register a subscriber or unregister it. Each
 * unregister variant first clears sticky events.
 */
package com.valmevex.diamond.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * 主要用于订阅和取消订阅通知事件的工具类
 */

public class SubscriberEvent {

    public static void registerEvents(Object mEvent) {
        EventBus.getDefault().register(mEvent);
    }

    public static void unRegisterEvents(Object mEvent) {
        // Clears every sticky event on the default bus, not only this subscriber's, before
        // unregistering.
        removeAllStickyEvent();
        EventBus.getDefault().unregister(mEvent);
    }

    public static void unRegisterStickyEvents(Object mEvent) {
        removeStickyEventByType(mEvent);
        EventBus.getDefault().unregister(mEvent);
    }

    public static void removeAllStickyEvent() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    public static void removeStickyEventByType(Object mEvent) {
        EventBus.getDefault().removeStickyEvent(mEvent);
    }
}
