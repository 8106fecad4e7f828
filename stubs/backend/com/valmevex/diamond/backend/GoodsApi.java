// Part of the backend stand-in: c=Goods (jewellery and diamonds).
package com.valmevex.diamond.backend;

public class GoodsApi {

    /** the diamond filter groups: [0] the shapes, then the 4C option groups */
    public static Object DiamondUnitSearch(Store store, Req req) {
        return store.db.get("diamond_search");
    }
}
