// Only tests call c=Test: the app never does. A test's own requests, standing in for what happens outside the app.
package com.valmevex.diamond.backend;

import com.google.gson.JsonObject;

public class TestApi {

    /** The bank's word that it took the payment the order awaits: the app's next request to pay it succeeds. */
    public static Object MarkPaid(Store store, Req req) {
        JsonObject order = store.find("orders", "id", req.get("order_id"));
        order.addProperty("bank_paid", OrderApi.payAction(order));
        return "";
    }

    /** A new copy of a seeded order (with its refund) for the logged-in user: {id, order_sn}. */
    public static Object CopyOrder(Store store, Req req) {
        String uid = Store.str(store.user(req), "id");
        JsonObject order = store.find("orders", "id", req.get("order_id")).deepCopy();
        String id = store.nextId("orders");
        order.addProperty("id", id);
        order.addProperty("user_id", uid);
        order.addProperty("order_sn", "T" + Store.now() + id);
        if (!Store.str(order, "refund_id").isEmpty()) {
            JsonObject refund = OrderApi.refund(store, order).deepCopy();
            refund.addProperty("id", store.nextId("refunds"));
            refund.addProperty("order_id", id);
            refund.addProperty("user_id", uid);
            store.table("refunds").add(refund);
            order.addProperty("refund_id", Store.str(refund, "id"));
        }
        store.table("orders").add(order);
        JsonObject copy = new JsonObject();
        copy.addProperty("id", id);
        copy.addProperty("order_sn", Store.str(order, "order_sn"));
        return copy;
    }
}
