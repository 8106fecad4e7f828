/*
 * Carries a payment password string from its poster to EventBus subscribers.
 */
package com.valmevex.diamond.eventbus;

public class PayMoneyEvent {
    public String password;

    public PayMoneyEvent(String password) {
        this.password = password;
    }
}
