// Part of the backend stand-in: c=UserShopCar (the cart, and turning it into purchase orders).
package com.valmevex.diamond.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserShopCarApi {

    /** Adds goods (or a diamond, type "4", always one) to the cart; the same goods and spec add up. */
    public static Object CarGoodsAdd(Store store, Req req) {
        String uid = Store.str(store.user(req), "id");
        String goodsId = req.get("goods_id");
        boolean diamond = !store.rows("diamonds", "id", goodsId).isEmpty();
        JsonObject goods = store.find(diamond ? "diamonds" : "goods", "id", goodsId);
        int sum = diamond ? 1 : Integer.parseInt(req.get("goods_sum"));
        for (JsonObject row : store.rows("cart", "user_id", uid)) {
            if (goodsId.equals(Store.str(row, "goods_id")) && req.get("spec").equals(Store.str(row, "spec"))
                    && req.get("fineness").equals(Store.str(row, "fineness"))) {
                row.addProperty("num", String.valueOf(diamond ? 1 : Integer.parseInt(Store.str(row, "num")) + sum));
                return "";
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", store.nextId("cart"));
        row.addProperty("user_id", uid);
        row.addProperty("goods_id", goodsId);
        row.addProperty("type", diamond ? "4" : Store.str(goods, "type"));
        row.addProperty("num", String.valueOf(sum));
        row.addProperty("spec", req.get("spec"));
        row.addProperty("fineness", req.get("fineness"));
        store.table("cart").add(row);
        return "";
    }

    /** the number of pieces in the user's cart (the badge) */
    public static Object CartGoodsNum(Store store, Req req) {
        int n = 0;
        for (JsonObject row : store.mine("cart", req)) {
            n += Integer.parseInt(Store.str(row, "num"));
        }
        return n;
    }

    /** the cart grouped by shop (in shop order), each row with its goods' sn, picture, price and chosen specs */
    public static Object CarGoodsList(Store store, Req req) {
        List<JsonObject> cart = store.mine("cart", req);
        JsonArray groups = new JsonArray();
        for (JsonObject shop : store.rows("shops", null, null)) {
            JsonArray items = new JsonArray();
            for (JsonObject row : cart) {
                JsonObject goods = goods(store, row);
                if (!Store.str(goods, "shop_id").equals(Store.str(shop, "id"))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("car_id", Store.str(row, "id"));
                item.addProperty("goods_id", Store.str(row, "goods_id"));
                item.addProperty("type", Store.str(row, "type"));
                item.addProperty("num", Store.str(row, "num"));
                item.addProperty("sn", Store.str(goods, "sn"));
                item.addProperty("pic", UserApi.url(req, Store.str(goods, "pic_url")));
                item.addProperty("price", price(goods, row));
                JsonArray specs = new JsonArray();
                for (String pair : Store.str(row, "spec").split(";")) {
                    if (pair.contains(":")) {
                        JsonObject spec = new JsonObject();
                        spec.addProperty("k_name", pair.substring(0, pair.indexOf(':')));
                        spec.addProperty("v_name", pair.substring(pair.indexOf(':') + 1));
                        specs.add(spec);
                    }
                }
                item.add("goods_spec", specs);
                items.add(item);
            }
            if (items.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("id", Store.str(shop, "id"));
                group.addProperty("title", Store.str(shop, "title"));
                group.addProperty("logo", UserApi.url(req, Store.str(shop, "logo_url")));
                group.add("list", items);
                groups.add(group);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", groups);
        return answer;
    }

    /** add_sum=1 or minus_sum=1 on one row; never below one piece, never for a diamond */
    public static Object CarGoodsSumUpdate(Store store, Req req) {
        JsonObject row = store.mine("cart", req.get("car_id"), req);
        if ("4".equals(Store.str(row, "type"))) {
            throw new Backend.Fail("4002", "a diamond is one piece");
        }
        int num = Integer.parseInt(Store.str(row, "num"));
        num = req.has("add_sum") ? num + Integer.parseInt(req.get("add_sum"))
                : Math.max(1, num - Integer.parseInt(req.get("minus_sum")));
        row.addProperty("num", String.valueOf(num));
        return "";
    }

    public static Object CarGoodsDelete(Store store, Req req) {
        for (String carId : req.list("car_id")) {
            store.table("cart").remove(store.mine("cart", carId, req));
        }
        return "";
    }

    public static Object CarClear(Store store, Req req) {
        for (JsonObject row : store.mine("cart", req)) {
            store.table("cart").remove(row);
        }
        return "";
    }

    /** One unprocessed purchase order (status "1") per shop of the chosen rows, which leave the cart. */
    public static Object MadePurchaseOrder(Store store, Req req) {
        JsonObject user = store.user(req);
        if (!"2".equals(Store.str(user, "is_auth"))) {
            throw new Backend.Fail("4005", "company not verified");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String carId : req.list("car_id")) {
            rows.add(store.mine("cart", carId, req));
        }
        Map<String, JsonObject> orders = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            JsonObject goods = goods(store, row);
            String shopId = Store.str(goods, "shop_id");
            if (!orders.containsKey(shopId)) {
                JsonObject order = new JsonObject();
                order.addProperty("id", store.nextId("sourcing"));
                order.addProperty("user_id", Store.str(user, "id"));
                order.addProperty("shop_id", shopId);
                order.addProperty("status", "1");
                order.addProperty("add_time", Store.now());
                order.add("goods", new JsonArray());
                store.table("sourcing").add(order);
                orders.put(shopId, order);
            }
            JsonArray list = orders.get(shopId).getAsJsonArray("goods");
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(list.size() + 1));
            item.addProperty("goods_id", Store.str(row, "goods_id"));
            item.addProperty("goods_type", Store.str(row, "type"));
            item.addProperty("goods_sn", Store.str(goods, "sn"));
            item.addProperty("goods_pic", Store.str(goods, "pic_url"));
            item.addProperty("goods_num", Store.str(row, "num"));
            item.addProperty("price", price(goods, row));
            item.addProperty("goods_spec_text", Store.str(row, "spec"));
            item.addProperty("goods_fineness", fineness(goods, row));
            item.addProperty("goods_heft", goods.has("info") ? Store.str(goods.getAsJsonObject("info"), "heft")
                    : Store.str(goods, "weight"));
            item.addProperty("goods_certificate", GoodsApi.lab(store, Store.str(goods, "certificate")));
            for (String count : new String[]{"split_stock_num", "split_produce_num", "surplus_num"}) {
                item.addProperty(count, "0");
            }
            list.add(item);
            store.table("cart").remove(row);
        }
        return "";
    }

    /** the goods or diamond a cart row holds */
    static JsonObject goods(Store store, JsonObject row) {
        return store.find("4".equals(Store.str(row, "type")) ? "diamonds" : "goods", "id", Store.str(row, "goods_id"));
    }

    /** a diamond's price, or the goods' price for the chosen fineness (else its first price) */
    static String price(JsonObject goods, JsonObject row) {
        JsonElement prices = goods.get("price");
        if (!prices.isJsonArray()) {
            return prices.getAsString();
        }
        for (JsonElement p : prices.getAsJsonArray()) {
            if (Store.str(p.getAsJsonObject(), "key").equals(Store.str(row, "fineness"))) {
                return Store.str(p.getAsJsonObject(), "price");
            }
        }
        return Store.str(prices.getAsJsonArray().get(0).getAsJsonObject(), "price");
    }

    /** the name of the chosen fineness */
    static String fineness(JsonObject goods, JsonObject row) {
        if (goods.has("info")) {
            for (JsonElement f : goods.getAsJsonObject("info").getAsJsonArray("fineness")) {
                if (Store.str(f.getAsJsonObject(), "value").equals(Store.str(row, "fineness"))) {
                    return Store.str(f.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }
}
