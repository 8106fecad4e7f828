/*
 * Carries an address edit or delete action string, together with the affected address, to
 * subscribers.
 */
package com.valmevex.diamond.eventbus;

import com.valmevex.diamond.model.AddressBean;

/**
 * 地址编辑以及删除的点击事件
 */
public class AddressEvent {
    public String action;
    public AddressBean bean;

    public AddressEvent(String action, AddressBean bean) {
        this.action = action;
        this.bean = bean;
    }
}
