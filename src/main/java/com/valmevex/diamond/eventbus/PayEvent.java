package com.valmevex.diamond.eventbus;

/**
 * 支付密码设置成功事件
 */
public class PayEvent {
}
