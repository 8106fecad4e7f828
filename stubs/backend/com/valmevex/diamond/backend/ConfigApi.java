// Part of the backend stand-in: c=Config.
package com.valmevex.diamond.backend;

public class ConfigApi {

    /** share texts, article links and contact settings, as seeded */
    public static Object All(Store store, Req req) {
        return store.db.get("config");
    }
}
