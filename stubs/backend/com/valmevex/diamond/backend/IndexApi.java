// Part of the backend stand-in: c=Index (SMS login, picture upload).
package com.valmevex.diamond.backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;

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
        JsonObject user;
        if (store.rows("users", "phone", phone).isEmpty()) {
            user = new JsonObject();
            user.addProperty("id", store.nextId("users"));
            user.addProperty("phone", phone);
            user.addProperty("nick", "");
            user.addProperty("sex", "1");
            user.addProperty("head_pic", "");
            user.addProperty("is_auth", "0");
            user.addProperty("cash", "0.00");
            user.addProperty("red_prices", "0");
            store.table("users").add(user);
        } else {
            user = store.find("users", "phone", phone);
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
}
