/*
 * One notice entry with title, desc, npic, add_time, event and value, all read-only strings. With
 * no setters, each getter returns null unless the field was written from outside this class.
 */
package com.valmevex.diamond.model;

public class NoticeListBean {

    private String title;
    private String desc;
    private String npic;
    private String add_time;
    private String event;
    private String value;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getNpic() {
        return npic;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getEvent() {
        return event;
    }

    public String getValue() {
        return value;
    }
}
