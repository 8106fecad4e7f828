/*
 * Carries a payment status string to subscribers that listen for payment results.
 */
package com.valmevex.diamond.eventbus;

/**
 * 支付状态事件
 */
public class PayStatusEvent {

    public String status;

    public PayStatusEvent(String status) {
        this.status = status;
    }
}
