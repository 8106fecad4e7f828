// Stand-in for the Ping An bank wallet behind c=PinganUser (a bank, not rebuilt): it keeps the account each user
// binds (table "pingan": acct_name, cust_acct_id, id_type, id_code, password hash, freeze_amount) and shows it;
// the balance is the user's cash. SMS codes go through the SMS gateway's stand-in (IndexApi.SendSMS).
package com.valmevex.diamond.backend;

import com.google.gson.JsonObject;

import java.util.List;

public class PinganUserApi {

    /** The bound account in the bank's field names, or a null payload when the user has none. */
    public static Object PinganUserInfo(Store store, Req req) {
        JsonObject user = store.user(req);
        List<JsonObject> rows = store.rows("pingan", "user_id", Store.str(user, "id"));
        if (rows.isEmpty()) {
            return null;
        }
        JsonObject row = rows.get(0);
        double balance = Double.parseDouble(Store.str(user, "cash"));
        double freeze = Double.parseDouble(Store.str(row, "freeze_amount"));
        JsonObject account = new JsonObject();
        account.addProperty("id", Store.str(row, "id"));
        account.addProperty("user_id", Store.str(row, "user_id"));
        account.addProperty("AcctName", Store.str(row, "acct_name"));
        account.addProperty("CustAcctId", Store.str(row, "cust_acct_id"));
        account.addProperty("IdType", Store.str(row, "id_type"));
        account.addProperty("IdCode", Store.str(row, "id_code"));
        account.addProperty("TotalBalance", String.format("%.2f", balance));
        account.addProperty("TotalFreezeAmount", String.format("%.2f", freeze));
        account.addProperty("TotalAmount", String.format("%.2f", balance + freeze));
        return account;
    }

    public static Object SendSMS(Store store, Req req) {
        store.user(req);
        return IndexApi.SendSMS(store, req);
    }

    /** Binds (or re-binds) the user's account; the payment password hash is kept as sent. */
    public static Object Auth(Store store, Req req) {
        JsonObject user = store.user(req);
        for (String field : new String[]{"acct_name", "cust_acct_id", "id_type", "id_code"}) {
            if (!req.has(field)) {
                throw new Backend.Fail("4002", field + " missing");
            }
        }
        List<JsonObject> rows = store.rows("pingan", "user_id", Store.str(user, "id"));
        JsonObject row = rows.isEmpty() ? new JsonObject() : rows.get(0);
        if (rows.isEmpty()) {
            row.addProperty("id", store.nextId("pingan"));
            row.addProperty("user_id", Store.str(user, "id"));
            row.addProperty("password", "");
            row.addProperty("freeze_amount", "0.00");
            store.table("pingan").add(row);
        }
        row.addProperty("acct_name", req.get("acct_name"));
        row.addProperty("cust_acct_id", req.get("cust_acct_id"));
        row.addProperty("id_type", req.get("id_type"));
        row.addProperty("id_code", req.get("id_code"));
        if (req.has("password")) {
            row.addProperty("password", req.get("password"));
        }
        return "";
    }

    /** Sets the payment password of the bound account, with the SMS code last sent to the user's phone. */
    public static Object ChangePwdByPhone(Store store, Req req) {
        JsonObject user = store.user(req);
        String phone = Store.str(user, "phone");
        String code = store.smsCodes.get(phone);
        if (code == null || !code.equals(req.get("code"))) {
            throw new Backend.Fail("4003", "wrong or expired code");
        }
        List<JsonObject> rows = store.rows("pingan", "user_id", Store.str(user, "id"));
        if (rows.isEmpty()) {
            throw new Backend.Fail("7004", "no account bound");
        }
        store.smsCodes.remove(phone);
        rows.get(0).addProperty("password", req.get("password"));
        return "";
    }
}
