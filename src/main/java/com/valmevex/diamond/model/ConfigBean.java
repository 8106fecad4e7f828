/*
 * Adds share settings to ConfigAllBean. ShareBean holds one ShareItemBean each for the app, goods
 * and shop, and each item carries a title, description, picture and url as strings. There are no
 * setters, and every getter returns null for a part that was never set.
 */
package com.valmevex.diamond.model;

public class ConfigBean extends ConfigAllBean {

    private ShareBean share;

    public ShareBean getShare() {
        return share;
    }

    public static class ShareBean {

        private ShareItemBean app;
        private ShareItemBean goods;
        private ShareItemBean shop;

        public ShareItemBean getApp() {
            return app;
        }

        public ShareItemBean getGoods() {
            return goods;
        }

        public ShareItemBean getShop() {
            return shop;
        }
    }

    public static class ShareItemBean {

        private String title;
        private String des;
        private String pic;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }
}
