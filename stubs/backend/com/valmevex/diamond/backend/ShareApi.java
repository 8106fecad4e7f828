// Part of the backend stand-in: c=Share (the user's invite link, and the QR codes the user scanned).
package com.valmevex.diamond.backend;

import com.google.gson.JsonObject;

public class ShareApi {

    /** the app's share link for this user: config share.app.url + "&id=" + user id */
    public static Object Qrcode(Store store, Req req) {
        String uid = Store.str(store.user(req), "id");
        JsonObject app = store.db.getAsJsonObject("config").getAsJsonObject("share").getAsJsonObject("app");
        JsonObject share = new JsonObject();
        share.addProperty("share_url", Store.str(app, "url") + "&id=" + uid);
        return share;
    }

    /** records what the user scanned */
    public static Object Sweep(Store store, Req req) {
        String uid = Store.str(store.user(req), "id");
        if (!req.has("content")) {
            throw new Backend.Fail("4002", "content missing");
        }
        JsonObject sweep = new JsonObject();
        sweep.addProperty("id", store.nextId("sweeps"));
        sweep.addProperty("user_id", uid);
        sweep.addProperty("content", req.get("content"));
        sweep.addProperty("add_time", Store.now());
        store.table("sweeps").add(sweep);
        return "";
    }
}
