package com.valmevex.diamond.model;

//足迹里的商品：与 GoodsBean 同形
public class FootPrintBean extends GoodsBean {
}
