// Part of the backend stand-in: c=User (profile, authentication).
package com.valmevex.diamond.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class UserApi {

    static final String[] AUTH_FIELDS = {"company_name", "company_address", "company_img", "company_tel",
            "company_logo", "license_pic", "front_card_pic", "back_card_pic", "lp_card_name", "lp_card_number"};
    static final String[] AUTH_PICS = {"company_logo", "license_pic", "front_card_pic", "back_card_pic"};

    public static Object UserInfoAll(Store store, Req req) {
        JsonObject user = store.user(req);
        String uid = Store.str(user, "id");
        JsonObject info = user.deepCopy();
        info.remove("token");
        info.addProperty("head_pic_url", url(req, Store.str(user, "head_pic")));
        if (user.has("index_auth")) {
            JsonObject auth = info.getAsJsonObject("index_auth");
            for (String pic : AUTH_PICS) {
                auth.addProperty(pic + "_url", url(req, Store.str(auth, pic)));
            }
            JsonArray imgs = new JsonArray();
            for (String img : Store.str(auth, "company_img").split(",")) {
                if (!img.isEmpty()) {
                    imgs.add(url(req, img));
                }
            }
            auth.add("company_img_url", imgs);
        }
        JsonObject all = new JsonObject();
        all.add("user_info", info);
        all.addProperty("cash", Store.str(user, "cash"));
        all.addProperty("red_prices", Store.str(user, "red_prices"));
        all.addProperty("collection_count", count(store, "collections", uid));
        all.addProperty("follow_count", count(store, "follows", uid));
        all.addProperty("shop_cart_count", count(store, "cart", uid));
        all.addProperty("goods_history_count", count(store, "history", uid));
        String[] states = {"order_wait_pay", "order_producing", "order_wait_send", "order_wait_take",
                "order_wait_evaluate", "order_refund"};
        for (String state : states) {
            int n = 0;
            for (JsonObject order : store.rows("orders", "user_id", uid)) {
                if (state.equals("order_" + Store.str(order, "state"))) {
                    n++;
                }
            }
            all.addProperty(state, String.valueOf(n));
        }
        return all;
    }

    /** Company authentication: kept for review, the user's state becomes "1" (waiting). */
    public static Object AuthInfoAdd(Store store, Req req) {
        JsonObject user = store.user(req);
        JsonObject auth = new JsonObject();
        for (String field : AUTH_FIELDS) {
            if (!req.has(field)) {
                throw new Backend.Fail("4002", field + " missing");
            }
            auth.addProperty(field, req.get(field));
        }
        auth.addProperty("status", "0");
        user.add("index_auth", auth);
        user.addProperty("is_auth", "1");
        return "";
    }

    static String count(Store store, String table, String uid) {
        return String.valueOf(store.rows(table, "user_id", uid).size());
    }

    /** the absolute URL of a stored picture path */
    static String url(Req req, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : req.origin + "/" + path;
    }
}
