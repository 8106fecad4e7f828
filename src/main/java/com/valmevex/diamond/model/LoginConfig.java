/*
 * Read-only holder of a user id, a token and an is_auth value, all kept as strings, with no
 * setters in this class.
 */
package com.valmevex.diamond.model;

public class LoginConfig {

    private String user_id;
    private String user_token;
    private String is_auth;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getIs_auth() {
        return is_auth;
    }
}
