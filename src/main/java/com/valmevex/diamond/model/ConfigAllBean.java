/*
 * Holds app-wide settings as a single object: contact and social fields, day and night gold prices
 * and a certificate price, all as strings, plus an ArticleBean of document links. ConfigBean
 * extends this class with share settings, so any getter added here is available on both types.
 * Fields have no setters, and each getter returns null for a part that was never set.
 */
package com.valmevex.diamond.model;

public class ConfigAllBean {

    private String companyTel;
    private String homePage;
    private String wechat;
    private String weibo;
    private String gold_price;
    private String gold_price_night;
    private String certificate_price;
    private ArticleBean article;

    public String getCompanyTel() {
        return companyTel;
    }

    public String getHomePage() {
        return homePage;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWeibo() {
        return weibo;
    }

    public String getGold_price() {
        return gold_price;
    }

    public String getGold_price_night() {
        return gold_price_night;
    }

    public String getCertificate_price() {
        return certificate_price;
    }

    public ArticleBean getArticle() {
        return article;
    }

    /**
     * Groups four documents, each stored as a UrlBean; a getter returns null for a document that
     * is absent.
     */
    public static class ArticleBean {

        private UrlBean agreement;
        private UrlBean introduce;
        private UrlBean statement;
        private UrlBean userGuide;

        public UrlBean getAgreement() {
            return agreement;
        }

        public UrlBean getIntroduce() {
            return introduce;
        }

        public UrlBean getStatement() {
            return statement;
        }

        public UrlBean getUserGuide() {
            return userGuide;
        }
    }

    /**
     * Wraps a single url string and is the shared type for all four ArticleBean documents.
     */
    public static class UrlBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
