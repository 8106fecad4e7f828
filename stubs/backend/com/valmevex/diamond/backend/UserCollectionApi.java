// Part of the backend stand-in: c=UserCollection (collected goods, followed shops, footprint, shares).
package com.valmevex.diamond.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class UserCollectionApi {

    public static Object CollectionGoodsAdd(Store store, Req req) {
        store.find("goods", "id", req.get("goods_id"));
        return add(store, req, "collections", "goods_id");
    }

    /** goods_id: one goods id or a comma list of them (the list's row ids are the goods ids) */
    public static Object CollectionGoodsRemove(Store store, Req req) {
        return remove(store, req, "collections", "goods_id");
    }

    public static Object IsCollectionGoods(Store store, Req req) {
        return is(store, req, "collections", "goods_id");
    }

    /** the collected goods, last collected first; each row is the goods itself */
    public static Object CollectionGoodsList(Store store, Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : mine(store, req, "collections")) {
            list.add(store.find("goods", "id", Store.str(row, "goods_id")));
        }
        return Store.page(list, req);
    }

    /** Remembers that the user opened the goods: once per goods, the last opened first. */
    public static Object GoodsHistoryAdd(Store store, Req req) {
        store.find("goods", "id", req.get("goods_id"));
        for (JsonObject row : rows(store, req, "history", "goods_id")) {
            store.table("history").remove(row);
        }
        return add(store, req, "history", "goods_id");
    }

    /** the goods the user opened, last opened first, with their shop */
    public static Object GoodsHistoryList(Store store, Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : mine(store, req, "history")) {
            JsonObject goods = store.find("goods", "id", Store.str(row, "goods_id")).deepCopy();
            goods.add("shop", store.find("shops", "id", Store.str(goods, "shop_id")));
            list.add(goods);
        }
        return Store.page(list, req);
    }

    public static Object FollowShopAdd(Store store, Req req) {
        store.find("shops", "id", req.get("shop_id"));
        return add(store, req, "follows", "shop_id");
    }

    /** shop_id: one shop id or a comma list of them */
    public static Object FollowShopRemove(Store store, Req req) {
        return remove(store, req, "follows", "shop_id");
    }

    public static Object IsFollowShop(Store store, Req req) {
        return is(store, req, "follows", "shop_id");
    }

    /** the followed shops, last followed first */
    public static Object FollowShopList(Store store, Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : mine(store, req, "follows")) {
            JsonObject shop = store.find("shops", "id", Store.str(row, "shop_id"));
            JsonObject brief = new JsonObject();
            brief.addProperty("logo_url", UserApi.url(req, Store.str(shop, "logo_url")));
            brief.addProperty("title", Store.str(shop, "title"));
            JsonObject item = new JsonObject();
            item.addProperty("shop_id", Store.str(shop, "id"));
            item.add("shop", brief);
            list.add(item);
        }
        return Store.page(list, req);
    }

    /** Records a share the app reports done: type "1" goods, "0" shop; url is the page shared. */
    public static Object ShareCallback(Store store, Req req) {
        String uid = Store.str(store.user(req), "id");
        JsonObject share = store.db.getAsJsonObject("config").getAsJsonObject("share")
                .getAsJsonObject("1".equals(req.get("type")) ? "goods" : "shop");
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("shares"));
        row.addProperty("user_id", uid);
        for (String field : new String[]{"type", "npic", "content", "value_id"}) {
            row.addProperty(field, req.get(field));
        }
        row.addProperty("url", Store.str(share, "url") + "&id=" + req.get("value_id"));
        row.addProperty("add_time", Store.now());
        store.table("shares").add(row);
        return "";
    }

    /** the user's shares, last first */
    public static Object ShareHistoryList(Store store, Req req) {
        return Store.page(mine(store, req, "shares"), req);
    }

    /** the user's rows of a table, the last added first */
    static List<JsonObject> mine(Store store, Req req, String table) {
        return Store.newest(store.mine(table, req), "id");
    }

    static Object add(Store store, Req req, String table, String field) {
        if (!rows(store, req, table, field).isEmpty()) {
            return "";
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId(table));
        row.addProperty("user_id", Store.str(store.user(req), "id"));
        row.addProperty(field, req.get(field));
        row.addProperty("add_time", Store.now());
        store.table(table).add(row);
        return "";
    }

    static Object remove(Store store, Req req, String table, String field) {
        List<JsonObject> gone = rows(store, req, table, field);
        if (gone.isEmpty()) {
            throw new Backend.Fail("404", "none of " + req.get(field) + " in " + table);
        }
        for (JsonObject row : gone) {
            store.table(table).remove(row);
        }
        return "";
    }

    static Object is(Store store, Req req, String table, String field) {
        if (rows(store, req, table, field).isEmpty()) {
            throw new Backend.Fail("404", "not in " + table);
        }
        return "";
    }

    /** the user's rows whose field is one of the comma list sent */
    static List<JsonObject> rows(Store store, Req req, String table, String field) {
        List<String> ids = req.list(field);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.mine(table, req)) {
            if (ids.contains(Store.str(row, field))) {
                rows.add(row);
            }
        }
        return rows;
    }
}
