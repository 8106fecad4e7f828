package com.valmevex.diamond.eventbus;

/**
 * 切换到首页
 */
public class HomeEvent {
}
