// Part of the backend stand-in: c=Logistics (express companies; the traces of an order's shipment or a refund's return).
package com.valmevex.diamond.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class LogisticsApi {

    public static Object ExpressList(Store store, Req req) {
        store.user(req);
        return store.table("express");
    }

    public static Object OrderLogistics(Store store, Req req) {
        JsonObject order = OrderApi.mine(store, req);
        return shipment(store, req, order, order);
    }

    public static Object RefundLogistics(Store store, Req req) {
        JsonObject refund = store.mine("refunds", req.get("refund_id"), req);
        return shipment(store, req, store.find("orders", "id", Store.str(refund, "order_id")), refund);
    }

    /** the shipment kept on an order or a refund: its shop, express company and number, traces newest first */
    static JsonObject shipment(Store store, Req req, JsonObject order, JsonObject shipped) {
        if (Store.str(shipped, "express_no").isEmpty()) {
            throw new Backend.Fail("4004", "not shipped");
        }
        JsonObject shop = store.find("shops", "id", Store.str(order, "shop_id"));
        JsonObject info = new JsonObject();
        info.addProperty("shop_url", UserApi.url(req, Store.str(shop, "logo_url")));
        info.addProperty("shop_title", Store.str(shop, "title"));
        info.addProperty("express_no", Store.str(shipped, "express_no"));
        info.addProperty("com", Store.str(store.find("express", "id", Store.str(shipped, "express_id")), "title"));
        JsonArray traces = shipped.getAsJsonArray("traces");
        JsonArray list = new JsonArray();
        for (int i = traces.size() - 1; i >= 0; i--) {
            list.add(traces.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        info.add("data", data);
        return info;
    }
}
