/*
 * Holds one notice entry as five String fields covering a category, its name and icon, a
 * description and a time, each with a plain getter and setter. Nothing is parsed or validated, so
 * news_time is kept exactly as given, and every field is null until set.
 */
package com.valmevex.diamond.model;

public class NoticeBean {

    private String newsclass_cate;
    private String newsclass_name;
    private String newsclass_ico;
    private String news_desc;
    private String news_time;

    public String getNewsclass_cate() {
        return newsclass_cate;
    }

    public void setNewsclass_cate(String newsclass_cate) {
        this.newsclass_cate = newsclass_cate;
    }

    public String getNewsclass_name() {
        return newsclass_name;
    }

    public void setNewsclass_name(String newsclass_name) {
        this.newsclass_name = newsclass_name;
    }

    public String getNewsclass_ico() {
        return newsclass_ico;
    }

    public void setNewsclass_ico(String newsclass_ico) {
        this.newsclass_ico = newsclass_ico;
    }

    public String getNews_desc() {
        return news_desc;
    }

    public void setNews_desc(String news_desc) {
        this.news_desc = news_desc;
    }

    public String getNews_time() {
        return news_time;
    }

    public void setNews_time(String news_time) {
        this.news_time = news_time;
    }
}
