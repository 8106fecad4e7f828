/*
 * Carries a numeric share type and an action string to share subscribers.
 */
package com.valmevex.diamond.eventbus;

/**
 * 分享事件
 */
public class ShareEvent {

    public int type;
    public String action;

    public ShareEvent(int type, String action) {
        this.type = type;
        this.action = action;
    }
}
