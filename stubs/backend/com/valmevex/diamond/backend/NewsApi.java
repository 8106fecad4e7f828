// Part of the backend stand-in: c=News (the message centre: notice categories and the notices of each).
package com.valmevex.diamond.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class NewsApi {

    /** the categories, each with the title and time of its newest notice for the user (else its own desc) */
    public static Object GetNewsClassList(Store store, Req req) {
        String uid = Store.str(store.user(req), "id");
        JsonArray list = new JsonArray();
        for (JsonObject cls : store.rows("news_classes", null, null)) {
            List<JsonObject> news = news(store, uid, Store.str(cls, "newsclass_cate"));
            JsonObject row = new JsonObject();
            row.addProperty("newsclass_cate", Store.str(cls, "newsclass_cate"));
            row.addProperty("newsclass_name", Store.str(cls, "newsclass_name"));
            row.addProperty("newsclass_ico", UserApi.url(req, Store.str(cls, "newsclass_ico")));
            row.addProperty("news_desc", news.isEmpty() ? Store.str(cls, "newsclass_desc") : Store.str(news.get(0), "title"));
            row.addProperty("news_time", news.isEmpty() ? "" : time(news.get(0)));
            list.add(row);
        }
        return list;
    }

    /** the notices of one category (newsclass_cate), newest first; event and value name what a tap opens */
    public static Object GetNewsList(Store store, Req req) {
        JsonArray list = new JsonArray();
        for (JsonObject news : news(store, Store.str(store.user(req), "id"), req.get("newsclass_cate"))) {
            JsonObject row = news.deepCopy();
            row.addProperty("npic", UserApi.url(req, Store.str(news, "npic")));
            row.addProperty("add_time", time(news));
            list.add(row);
        }
        return list;
    }

    /** the category's notices for everyone (no user_id) and for this user, newest first */
    static List<JsonObject> news(Store store, String uid, String cate) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject news : store.rows("news", "newsclass_cate", cate)) {
            if (Store.str(news, "user_id").isEmpty() || Store.str(news, "user_id").equals(uid)) {
                rows.add(news);
            }
        }
        return Store.newest(rows, "add_time");
    }

    /** the app shows the time as sent */
    static String time(JsonObject news) {
        return Store.time("yyyy-MM-dd HH:mm", Store.str(news, "add_time"));
    }
}
