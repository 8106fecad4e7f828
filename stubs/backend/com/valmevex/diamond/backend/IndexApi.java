// Part of the backend stand-in: c=Index (SMS login, picture upload, business map, provinces).
package com.valmevex.diamond.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class IndexApi {

    /** The SMS gateway's stand-in: the code is printed on the backend's output. */
    public static Object SendSMS(Store store, Req req) {
        if (!req.has("phone")) {
            throw new Backend.Fail("4002", "phone missing");
        }
        String code = String.format("%04d", store.random.nextInt(10000));
        store.smsCodes.put(req.get("phone"), code);
        System.out.println("SMS to " + req.get("phone") + ": " + code);
        return "";
    }

    /** Checks the last code sent to the phone (each code works once), creating the user at the first login. */
    public static Object LoginPhone(Store store, Req req) {
        String phone = req.get("phone");
        String code = store.smsCodes.get(phone);
        if (code == null || !code.equals(req.get("ecode"))) {
            throw new Backend.Fail("4003", "wrong or expired code");
        }
        store.smsCodes.remove(phone);
        List<JsonObject> users = store.rows("users", "phone", phone);
        JsonObject user = users.isEmpty() ? new JsonObject() : users.get(0);
        if (users.isEmpty()) {
            user.addProperty("id", store.nextId("users"));
            user.addProperty("phone", phone);
            user.addProperty("nick", "");
            user.addProperty("sex", "1");
            user.addProperty("head_pic", "");
            user.addProperty("is_auth", "0");
            user.addProperty("cash", "0.00");
            user.addProperty("red_prices", "0");
            store.table("users").add(user);
        }
        user.addProperty("token", new BigInteger(64, store.random).toString(16));
        JsonObject login = new JsonObject();
        login.addProperty("user_id", Store.str(user, "id"));
        login.addProperty("user_token", Store.str(user, "token"));
        login.addProperty("is_auth", Store.str(user, "is_auth"));
        return login;
    }

    public static Object ImgUpload(Store store, Req req) {
        byte[] picture = req.files.get("filedata");
        if (picture == null || picture.length == 0) {
            throw new Backend.Fail("4002", "filedata missing");
        }
        JsonObject img = new JsonObject();
        img.addProperty("img", store.upload(picture));
        return img;
    }

    /** the business map: approved companies with coordinates, by keyword in name or address; type "0" has a shop */
    public static Object MapCompanyList(Store store, Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject user : store.rows("users", "is_auth", "2")) {
            JsonObject auth = user.getAsJsonObject("index_auth");
            if (auth == null || !auth.has("lat") || !(Store.str(auth, "company_name")
                    + Store.str(auth, "company_address")).contains(req.get("keyword"))) {
                continue;
            }
            List<JsonObject> shops = store.rows("shops", "user_id", Store.str(user, "id"));
            JsonObject row = new JsonObject();
            row.addProperty("company_name", Store.str(auth, "company_name"));
            row.addProperty("company_address", Store.str(auth, "company_address"));
            row.addProperty("company_logo_url", UserApi.url(req, Store.str(auth, "company_logo")));
            row.add("lat", auth.get("lat"));
            row.add("lng", auth.get("lng"));
            row.addProperty("type", shops.isEmpty() ? "1" : "0");
            row.addProperty("shop_id", shops.isEmpty() ? "" : Store.str(shops.get(0), "id"));
            row.addProperty("user_id", Store.str(user, "id"));
            list.add(row);
        }
        return Store.page(list, req);
    }

    /** a company's profile: its authentication, the goods it collected, the shops where it is a VIP */
    public static Object MapUserCompanyInfo(Store store, Req req) {
        String uid = req.get("user_id");
        JsonObject user = store.find("users", "id", uid);
        JsonObject auth = user.getAsJsonObject("index_auth").deepCopy();
        auth.add("company_img_url", UserApi.urls(req, Store.str(auth, "company_img")));
        JsonArray goods = new JsonArray();
        for (JsonObject collected : store.rows("collections", "user_id", uid)) {
            JsonObject row = store.find("goods", "id", Store.str(collected, "goods_id"));
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.str(row, "id"));
            item.addProperty("type", Store.str(row, "type"));
            item.addProperty("pic_url", Store.str(row, "pic_url"));
            goods.add(item);
        }
        JsonArray vipShops = new JsonArray();
        for (JsonObject shop : store.rows("shops", null, null)) {
            if (shop.getAsJsonArray("vip_users").contains(new JsonPrimitive(uid))) {
                JsonObject title = new JsonObject();
                title.addProperty("title", Store.str(shop, "title"));
                vipShops.add(title);
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("head_pic_url", UserApi.url(req, Store.str(user, "head_pic")));
        info.add("index_auth", auth);
        info.add("intersting_goods", goods);
        info.add("vip_shop", vipShops);
        return info;
    }

    /** provinces with their cities */
    public static Object ProvinceCity(Store store, Req req) {
        return store.table("provinces");
    }
}
