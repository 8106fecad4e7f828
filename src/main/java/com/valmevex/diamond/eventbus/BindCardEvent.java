package com.valmevex.diamond.eventbus;

/**
 * 绑卡成功事件
 */
public class BindCardEvent {
}
