// Part of the backend stand-in: c=User (profile, authentication, feedback, reviews); url/urls make stored picture paths absolute.
package com.valmevex.diamond.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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
            auth.add("company_img_url", urls(req, Store.str(auth, "company_img")));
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

    /** the profile part of UserInfoAll */
    public static Object UserInfo(Store store, Req req) {
        return ((JsonObject) UserInfoAll(store, req)).get("user_info");
    }

    /** Changes the fields sent (head_pic, nick, sex); a request that changes nothing is refused. */
    public static Object UpdateUserInfo(Store store, Req req) {
        JsonObject user = store.user(req);
        boolean changed = false;
        for (String field : new String[]{"head_pic", "nick", "sex"}) {
            if (req.has(field)) {
                user.addProperty(field, req.get(field));
                changed = true;
            }
        }
        if (!changed) {
            throw new Backend.Fail("4002", "nothing to update");
        }
        return "";
    }

    /** Keeps the feedback (type, content, img: comma list of uploaded paths) for the platform to read. */
    public static Object AddFeedback(Store store, Req req) {
        JsonObject user = store.user(req);
        if (!req.has("content")) {
            throw new Backend.Fail("4002", "content missing");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("feedback"));
        row.addProperty("user_id", Store.str(user, "id"));
        row.addProperty("type", req.get("type"));
        row.addProperty("content", req.get("content"));
        row.addProperty("img", req.get("img"));
        row.addProperty("add_time", Store.now());
        store.table("feedback").add(row);
        return "";
    }

    /** the user's reviews (table comments), newest first, with their shop and their order's number (if any) */
    public static Object Comment(Store store, Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : Store.newest(store.mine("comments", req), "id")) {
            JsonObject row = comment.deepCopy();
            JsonObject shop = store.find("shops", "id", Store.str(comment, "shop_id"));
            JsonObject brief = new JsonObject();
            brief.addProperty("logo_url", url(req, Store.str(shop, "logo_url")));
            brief.addProperty("title", Store.str(shop, "title"));
            row.add("shop", brief);
            JsonObject order = new JsonObject();
            order.addProperty("order_sn", "");
            for (JsonObject placed : store.rows("orders", "id", Store.str(comment, "order_id"))) {
                order.addProperty("order_sn", Store.str(placed, "order_sn"));
            }
            row.add("order", order);
            row.add("imgs_url", urls(req, Store.str(comment, "imgs")));
            rows.add(row);
        }
        return Store.page(rows, req);
    }

    /** The review of an order that awaits it, kept as its shop's (general_score: the mean of the three); the order is done. */
    public static Object AddComment(Store store, Req req) {
        JsonObject order = OrderApi.allowed(store, req, "AddComment");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", store.nextId("comments"));
        comment.addProperty("user_id", Store.str(order, "user_id"));
        comment.addProperty("shop_id", Store.str(order, "shop_id"));
        comment.addProperty("order_id", Store.str(order, "id"));
        comment.addProperty("comment", req.get("comment"));
        int sum = 0;
        for (String score : new String[]{"process_score", "service_score", "speed_score"}) {
            comment.addProperty(score, req.get(score));
            sum += Integer.parseInt(req.get(score));
        }
        comment.addProperty("general_score", String.format("%.1f", sum / 3f));
        comment.addProperty("imgs", req.get("imgs"));
        comment.addProperty("is_anonymous", req.get("is_anonymous"));
        comment.addProperty("add_time", Store.now());
        store.table("comments").add(comment);
        order.addProperty("state", "done");
        OrderApi.step(order, "评价");
        return "";
    }

    static String count(Store store, String table, String uid) {
        return String.valueOf(store.rows(table, "user_id", uid).size());
    }

    /** the absolute URL of a stored picture path */
    static String url(Req req, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : req.origin + "/" + path;
    }

    /** absolute URLs of a comma list of picture paths */
    static JsonArray urls(Req req, String paths) {
        JsonArray urls = new JsonArray();
        for (String path : paths.split(",")) {
            if (!path.isEmpty()) {
                urls.add(url(req, path));
            }
        }
        return urls;
    }
}
