// Part of the backend stand-in: c=Shop (shop pages, VIP membership, reviews).
package com.valmevex.diamond.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

public class ShopApi {

    /** the tab counts, in the order ShopHomeActivity reads them: title, and the goods flag counted ("" = all) */
    static final String[][] STATISTICS = {{"全部珠宝", ""}, {"VIP珠宝", "is_vip"}, {"新品珠宝", "is_new"}};

    /** The whole shop: header, banners, tags, tab counts from its goods, scores and contacts. */
    public static Object InfoAll(Store store, Req req) {
        JsonObject shop = store.find("shops", "id", req.get("shop_id")).deepCopy();
        shop.remove("vip_users");
        shop.remove("vip_requests");
        shop.addProperty("logo_url", UserApi.url(req, Store.str(shop, "logo_url")));
        shop.addProperty("bg_banner", UserApi.url(req, Store.str(shop, "bg_banner")));
        JsonArray imgs = new JsonArray();
        for (JsonElement img : shop.getAsJsonArray("imgs_url")) {
            imgs.add(UserApi.url(req, img.getAsString()));
        }
        shop.add("imgs_url", imgs);
        List<JsonObject> goodsList = store.rows("goods", "shop_id", req.get("shop_id"));
        JsonArray statistics = new JsonArray();
        for (String[] stat : STATISTICS) {
            int n = 0;
            for (JsonObject goods : goodsList) {
                if (stat[1].isEmpty() || "1".equals(Store.str(goods, stat[1]))) {
                    n++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("title", stat[0]);
            row.addProperty("value", String.valueOf(n));
            statistics.add(row);
        }
        shop.add("statistics", statistics);
        return shop;
    }

    /** Succeeds only when the user is one of the shop's VIPs. */
    public static Object IsVip(Store store, Req req) {
        JsonArray vips = store.find("shops", "id", req.get("shop_id")).getAsJsonArray("vip_users");
        if (!vips.contains(new JsonPrimitive(req.get("user_id")))) {
            throw new Backend.Fail("4003", "not a VIP of this shop");
        }
        return "";
    }

    /** Records the user's request to become the shop's VIP (once). */
    public static Object BeVip(Store store, Req req) {
        JsonArray requests = store.find("shops", "id", req.get("shop_id")).getAsJsonArray("vip_requests");
        JsonElement uid = new JsonPrimitive(req.get("user_id"));
        if (!requests.contains(uid)) {
            requests.add(uid);
        }
        return "";
    }

    /** A shop's card on a goods page: its goods and follower counts, scores, review counts and latest review. */
    public static Object Info(Store store, Req req) {
        JsonObject shop = store.find("shops", "id", req.get("shop_id"));
        List<JsonObject> reviews = reviews(store, req.get("shop_id"));
        int[] sums = new int[3];
        for (JsonObject review : reviews) {
            float score = Float.parseFloat(Store.str(review, "general_score"));
            sums[score >= 4 ? 0 : score >= 3 ? 1 : 2]++;
        }
        JsonObject evaluate = shop.getAsJsonObject("evaluate").deepCopy();
        evaluate.addProperty("praise_sum", String.valueOf(sums[0]));
        evaluate.addProperty("centre_sum", String.valueOf(sums[1]));
        evaluate.addProperty("lousy_sum", String.valueOf(sums[2]));
        evaluate.addProperty("volume", String.valueOf(reviews.size()));
        JsonArray comment = new JsonArray();
        if (!reviews.isEmpty()) {
            comment.add(review(store, req, reviews.get(0)));
        }
        JsonObject info = new JsonObject();
        for (String field : new String[]{"id", "title", "service", "city"}) {
            info.add(field, shop.get(field));
        }
        info.addProperty("logo_url", UserApi.url(req, Store.str(shop, "logo_url")));
        info.addProperty("goods_count", String.valueOf(store.rows("goods", "shop_id", Store.str(shop, "id")).size()));
        info.addProperty("user_follow", String.valueOf(store.rows("follows", "shop_id", Store.str(shop, "id")).size()));
        info.add("evaluate", evaluate);
        info.add("comment", comment);
        return info;
    }

    /** a shop's reviews, the newest first */
    public static Object Comment(Store store, Req req) {
        store.find("shops", "id", req.get("shop_id"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject review : reviews(store, req.get("shop_id"))) {
            list.add(review(store, req, review));
        }
        return Store.page(list, req);
    }

    static List<JsonObject> reviews(Store store, String shopId) {
        return Store.newest(store.rows("comments", "shop_id", shopId), "add_time");
    }

    /** a review as the app shows it: its writer (hidden when anonymous), text, score, time and pictures */
    static JsonObject review(Store store, Req req, JsonObject comment) {
        JsonObject writer = store.find("users", "id", Store.str(comment, "user_id"));
        boolean anonymous = "1".equals(Store.str(comment, "is_anonymous"));
        JsonObject user = new JsonObject();
        user.addProperty("nick", anonymous ? "匿名用户" : Store.str(writer, "nick"));
        user.addProperty("head_pic_url", anonymous ? "" : UserApi.url(req, Store.str(writer, "head_pic")));
        JsonObject review = new JsonObject();
        review.add("user", user);
        for (String field : new String[]{"comment", "general_score", "add_time"}) {
            review.addProperty(field, Store.str(comment, field));
        }
        review.add("imgs_url", UserApi.urls(req, Store.str(comment, "imgs")));
        return review;
    }
}
