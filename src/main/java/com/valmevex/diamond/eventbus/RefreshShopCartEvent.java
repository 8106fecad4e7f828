package com.valmevex.diamond.eventbus;

/**
 * 刷新购物车数量事件
 */
public class RefreshShopCartEvent {
}
