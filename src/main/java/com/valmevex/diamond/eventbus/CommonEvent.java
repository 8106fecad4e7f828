package com.valmevex.diamond.eventbus;

/**
 * 通用事件 主要用于发送通知
 */
public class CommonEvent {
}
