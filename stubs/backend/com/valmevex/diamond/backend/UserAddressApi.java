// Part of the backend stand-in: c=UserAddress (the user's delivery addresses; at most one default).
package com.valmevex.diamond.backend;

import com.google.gson.JsonObject;

public class UserAddressApi {

    static final String[] FIELDS = {"consignee", "tel", "provine", "city", "address", "zipcode", "is_default"};

    public static Object AddressList(Store store, Req req) {
        return Store.page(store.mine("addresses", req), req);
    }

    public static Object AddressAdd(Store store, Req req) {
        JsonObject address = new JsonObject();
        address.addProperty("id", store.nextId("addresses"));
        address.addProperty("user_id", Store.str(store.user(req), "id"));
        store.table("addresses").add(address);
        return save(store, req, address);
    }

    public static Object AddressUpdate(Store store, Req req) {
        return save(store, req, mine(store, req));
    }

    public static Object AddressDelete(Store store, Req req) {
        store.table("addresses").remove(mine(store, req));
        return "";
    }

    public static Object DefauleAddress(Store store, Req req) {
        makeDefault(store, mine(store, req));
        return "";
    }

    /** the user's address named by address_id */
    static JsonObject mine(Store store, Req req) {
        return store.mine("addresses", req.get("address_id"), req);
    }

    static Object save(Store store, Req req, JsonObject address) {
        for (String field : FIELDS) {
            address.addProperty(field, req.get(field));
        }
        address.addProperty("country", req.get("provine"));
        if ("1".equals(req.get("is_default"))) {
            makeDefault(store, address);
        }
        return "";
    }

    static void makeDefault(Store store, JsonObject address) {
        for (JsonObject other : store.rows("addresses", "user_id", Store.str(address, "user_id"))) {
            other.addProperty("is_default", other == address ? "1" : "0");
        }
    }
}
