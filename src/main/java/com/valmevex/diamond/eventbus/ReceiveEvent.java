package com.valmevex.diamond.eventbus;

/**
 * 确认收货事件
 */
public class ReceiveEvent {
}
