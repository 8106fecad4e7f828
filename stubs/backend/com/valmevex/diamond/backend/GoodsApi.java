// Part of the backend stand-in: c=Goods (jewellery and diamonds).
package com.valmevex.diamond.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GoodsApi {

    /** the diamond filter groups: [0] the shapes, then the 4C option groups */
    public static Object DiamondUnitSearch(Store store, Req req) {
        return store.db.get("diamond_search");
    }

    /** the option groups of goods_filters, each with the values that some goods of the type (and shop) has */
    public static Object ZhuBaoSearch(Store store, Req req) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : store.table("goods_filters")) {
            JsonObject group = e.getAsJsonObject().deepCopy();
            String key = Store.str(group, "key");
            JsonArray values = new JsonArray();
            for (JsonElement value : group.getAsJsonArray("value")) {
                String id = Store.str(value.getAsJsonObject(), "fineness".equals(key) ? "keys" : "id");
                for (JsonObject goods : store.rows("goods", null, null)) {
                    if (sent(req, goods, "type") && sent(req, goods, "shop_id") && matches(store, goods, key, id)) {
                        values.add(value);
                        break;
                    }
                }
            }
            group.add("value", values);
            if (values.size() > 0) {
                groups.add(group);
            }
        }
        return groups;
    }

    public static Object ShopZhuBaoSearch(Store store, Req req) {
        return ZhuBaoSearch(store, req);
    }

    /** goods by type, shop, flags, filter options (cat_id "0" = all) and weight range; sorted by the sort key sent */
    public static Object ZhuBaoList(Store store, Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject goods : store.rows("goods", null, null)) {
            boolean keep = within(num(goods, "info.heft"), req, "heft_min", "heft_max");
            for (String field : new String[]{"type", "shop_id", "is_recom", "is_vip", "is_new"}) {
                keep &= sent(req, goods, field);
            }
            for (JsonElement e : store.table("goods_filters")) {
                String key = Store.str(e.getAsJsonObject(), "key");
                keep &= !req.has(key) || "cat_id".equals(key) && "0".equals(req.get(key)) || matches(store, goods, key, req.get(key));
            }
            if (keep) {
                JsonObject row = goods.deepCopy();
                row.add("shop", store.find("shops", "id", Store.str(goods, "shop_id")));
                list.add(row);
            }
        }
        if (req.has("sales_volume")) {
            sort(list, "sales_volume", false);
        } else if (req.has("heft")) {
            sort(list, "info.heft", "0".equals(req.get("heft")));
        } else {
            sort(list, "shop.evaluate.general_score", false);
        }
        return Store.page(list, req);
    }

    public static Object ZhuBaoInfo(Store store, Req req) {
        JsonObject details = new JsonObject();
        details.add("goods", store.find("goods", "id", req.get("goods_id")));
        return details;
    }

    /** diamonds by shop, the option groups sent (comma lists of ids) and carat range; sorted by the tab sent */
    public static Object DiamondUnitList(Store store, Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject diamond : store.rows("diamonds", null, null)) {
            boolean keep = sent(req, diamond, "shop_id") && within(num(diamond, "weight"), req, "begin_heft", "end_heft");
            for (JsonElement e : store.db.getAsJsonArray("diamond_search")) {
                String key = Store.str(e.getAsJsonObject(), "key");
                keep &= !req.has(key) || req.list(key).contains(Store.str(diamond, key));
            }
            if (keep) {
                list.add(diamond);
            }
        }
        String[][] tabs = {{"sort_weight", "weight"}, {"sort_jiage", "price"}, {"sort_discount", "discount"}};
        for (String[] tab : tabs) {
            if (req.has(tab[0])) {
                sort(list, tab[1], "0".equals(req.get(tab[0])));
            }
        }
        return Store.page(list, req);
    }

    /** a diamond; its certificate_url is the certificate lookup page for its lab and number */
    public static Object DiamondUnitInfo(Store store, Req req) {
        JsonObject diamond = store.find("diamonds", "id", req.get("goods_id"));
        JsonObject details = new JsonObject();
        for (String field : new String[]{"sn", "price", "shop_id"}) {
            details.addProperty(field, Store.str(diamond, field));
        }
        String lab = lab(store, Store.str(diamond, "certificate"));
        details.addProperty("certificate_url", !"1".equals(Store.str(diamond, "is_certificate")) || lab.isEmpty() ? ""
                : req.origin + "/index.php?m=Wap&c=Certificate&a=Index&type=" + lab + "&no=" + Store.str(diamond, "no"));
        details.add("info", diamond);
        return details;
    }

    /** the title of a diamond's certificate lab (an option of the seed's certificate group), else "" */
    static String lab(Store store, String id) {
        for (JsonElement group : store.db.getAsJsonArray("diamond_search")) {
            if ("certificate".equals(Store.str(group.getAsJsonObject(), "key"))) {
                for (JsonElement option : group.getAsJsonObject().getAsJsonArray("value")) {
                    if (Store.str(option.getAsJsonObject(), "id").equals(id)) {
                        return Store.str(option.getAsJsonObject(), "title");
                    }
                }
            }
        }
        return "";
    }

    /** whether the row's field equals the param, when it was sent */
    static boolean sent(Req req, JsonObject row, String field) {
        return !req.has(field) || req.get(field).equals(Store.str(row, field));
    }

    static boolean within(double value, Req req, String min, String max) {
        return (!req.has(min) || value >= Double.parseDouble(req.get(min)))
                && (!req.has(max) || value <= Double.parseDouble(req.get(max)));
    }

    /** whether goods has the option id of a goods_filters group */
    static boolean matches(Store store, JsonObject goods, String key, String id) {
        if ("fineness".equals(key)) {
            for (JsonElement f : goods.getAsJsonObject("info").getAsJsonArray("fineness")) {
                if (id.equals(Store.str(f.getAsJsonObject(), "value"))) {
                    return true;
                }
            }
            return false;
        }
        if ("shop_city_id".equals(key)) {
            JsonObject shop = store.find("shops", "id", Store.str(goods, "shop_id"));
            return id.equals(Store.str(shop.getAsJsonObject("city"), "id"));
        }
        return id.equals(Store.str(goods, "shop_brand_list".equals(key) ? "brand_id" : key));
    }

    /** the number at a dotted path of a row, e.g. "info.heft" */
    static double num(JsonObject row, String path) {
        String[] parts = path.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) {
            row = row.getAsJsonObject(parts[i]);
        }
        return Double.parseDouble(Store.str(row, parts[parts.length - 1]));
    }

    static void sort(List<JsonObject> rows, final String path, final boolean ascending) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Double.compare(num(a, path), num(b, path));
                return ascending ? c : -c;
            }
        });
    }
}
