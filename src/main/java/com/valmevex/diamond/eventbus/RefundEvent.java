/*
 * Carries an action string and the id of the order the refund concerns.
 */
package com.valmevex.diamond.eventbus;

/**
 * 退货成功事件
 */
public class RefundEvent {

    public String action;
    public String order_id;

    public RefundEvent(String action, String order_id) {
        this.action = action;
        this.order_id = order_id;
    }
}
