// Part of the backend stand-in: the state, held in memory for the run and seeded from seed.json.
package com.valmevex.diamond.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Store {

    /** tables by name: users, shops, goods, diamonds, orders ... each a list of rows */
    public final JsonObject db;
    /** the SMS code last sent to each phone */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** uploaded pictures by path */
    final Map<String, byte[]> uploads = new HashMap<>();
    public final Random random = new Random();

    Store(JsonObject db) {
        this.db = db;
    }

    static Store load(String seedPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** the rows of a table whose field equals the value (every row when value is null) */
    public List<JsonObject> rows(String name, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(name)) {
            JsonObject row = e.getAsJsonObject();
            if (value == null || value.equals(str(row, field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    public JsonObject find(String name, String field, String value) {
        List<JsonObject> rows = rows(name, field, value);
        if (rows.isEmpty()) {
            throw new Backend.Fail("404", name + " " + field + "=" + value + " not found");
        }
        return rows.get(0);
    }

    /** a new id for a row of that table */
    public String nextId(String name) {
        int max = 0;
        for (JsonObject row : rows(name, null, null)) {
            max = Math.max(max, Integer.parseInt(str(row, "id")));
        }
        return String.valueOf(max + 1);
    }

    /** the logged-in user named by user_id and user_token */
    public JsonObject user(Req req) {
        for (JsonObject user : rows("users", "id", req.get("user_id"))) {
            if (str(user, "token").equals(req.get("user_token")) && !req.get("user_token").isEmpty()) {
                return user;
            }
        }
        throw new Backend.Fail("4001", "not logged in");
    }

    /** the logged-in user's rows of a table */
    public List<JsonObject> mine(String name, Req req) {
        return rows(name, "user_id", str(user(req), "id"));
    }

    /** the logged-in user's row of a table by id (Fail 404 when it is someone else's) */
    public JsonObject mine(String name, String id, Req req) {
        JsonObject row = find(name, "id", id);
        if (!str(row, "user_id").equals(str(user(req), "id"))) {
            throw new Backend.Fail("404", name + " id=" + id + " not found");
        }
        return row;
    }

    /** the rows sorted by a number field (id, add_time), highest (newest) first */
    public static List<JsonObject> newest(List<JsonObject> rows, final String field) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Long.parseLong(str(b, field)), Long.parseLong(str(a, field)));
            }
        });
        return rows;
    }

    /** one page of rows, by page_index (from 1) and page_show, with the total count the app reads */
    public static JsonObject page(List<? extends JsonElement> rows, Req req) {
        int index = req.has("page_index") ? Integer.parseInt(req.get("page_index")) : 1;
        int show = req.has("page_show") ? Integer.parseInt(req.get("page_show")) : 20;
        JsonArray list = new JsonArray();
        for (int i = (index - 1) * show; i < rows.size() && i < index * show; i++) {
            list.add(rows.get(i));
        }
        JsonObject count = new JsonObject();
        count.addProperty("total_count", String.valueOf(rows.size()));
        JsonObject page = new JsonObject();
        page.add("fenye", count);
        page.add("page", count);
        page.add("list", list);
        return page;
    }

    public static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** the time now in unix seconds, as the tables keep it */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** a time in unix seconds, formatted by the pattern */
    public static String time(String pattern, String seconds) {
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /** keeps an uploaded picture and returns its path */
    public String upload(byte[] picture) {
        String path = "/upload/" + (uploads.size() + 1) + ".jpg";
        uploads.put(path, picture);
        return path.substring(1);
    }

    byte[] file(String path) {
        return uploads.get(path);
    }

    String wapTitle(String page) {
        JsonObject titles = db.getAsJsonObject("wap");
        return titles != null && titles.has(page) ? titles.get(page).getAsString() : page;
    }
}
