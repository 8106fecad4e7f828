/*
 * One shared item with add time, content, npic, type and url. All are read-only strings, and this
 * class has no setters for them.
 */
package com.valmevex.diamond.model;

public class ShareBean {

    private String add_time;
    private String content;
    private String npic;
    private String type;
    private String url;

    public String getAdd_time() {
        return add_time;
    }

    public String getContent() {
        return content;
    }

    public String getNpic() {
        return npic;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
