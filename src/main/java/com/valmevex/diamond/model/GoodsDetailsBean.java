/*
 * Holds the detail record for one goods item as a plain mutable object graph. The outer holder
 * pairs a GoodsBean with a buys string. GoodsBean carries the item's own fields plus a nested
 * InfoBean and lists of price, attribute, image, suitability and info-text entries, and InfoBean
 * carries its own list of FinenessBean entries. No method computes or checks anything: getters
 * return the stored field, setters overwrite it, unset fields stay null, and lists are shared by
 * reference. Every scalar is a String, even those named like counts, sums, prices, flags or times.
 */
package com.valmevex.diamond.model;

import java.util.List;

/**
 * Top-level holder whose two fields both start null; nothing requires them to be set together, so
 * code reading getGoods() has to allow for a missing item even when buys is present.
 */
public class GoodsDetailsBean {

    private GoodsBean goods;
    /**
     * buys is kept as a String, not a number, so a value such as "12" must be parsed before any
     * counting, and an absent value stays null rather than becoming zero.
     */
    private String buys;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public String getBuys() {
        return buys;
    }

    public void setBuys(String buys) {
        this.buys = buys;
    }

    /**
     * Static nested class, so it can be created on its own as new GoodsDetailsBean.GoodsBean()
     * without an enclosing instance. Accessor names keep the underscores of the fields
     * (getShop_id, setPic_big), so JavaBeans-style property names derived from them match the
     * field names exactly; renaming a field without its accessors, or the reverse, breaks that
     * match.
     */
    public static class GoodsBean {

        /**
         * id, shop_id, brand_id, cat_id and category_id are Strings, so comparing two ids needs
         * equals() rather than ==, and "007" does not equal "7".
         */
        private String id;
        private String shop_id;
        private String sn;
        private String type;
        private String title;
        private String pic;
        private String pic_big;
        private String content;
        private String brand_id;
        /**
         * The is_ fields are Strings, not booleans, and this class gives no meaning to any value;
         * an unset flag is null, so constant.equals(getIs_top()) tolerates it while
         * getIs_top().equals(constant) throws NullPointerException.
         */
        private String is_top;
        private String is_rvice;
        private String examine;
        private String description;
        /**
         * sales_volume is also a String, so ordering items by it as text puts "9" after "10";
         * numeric ordering needs parsing first.
         */
        private String sales_volume;
        private String cat_id;
        private String category_id;
        private String suitable;
        private String is_vip;
        private String is_recom;
        private String is_del;
        private String remarks;
        /**
         * The time fields are opaque Strings; nothing here parses them or checks that update_time
         * comes after add_time.
         */
        private String add_time;
        private String top_time;
        private String check_time;
        private String update_time;
        /**
         * pic_url is independent of pic and pic_big; no code here derives one from another, so
         * updating one image field leaves the others unchanged.
         */
        private String pic_url;
        /**
         * cat sits beside cat_id and category_id as a separate String; nothing here keeps the
         * three consistent.
         */
        private String cat;
        /**
         * The InfoBean is held by reference, so changes made through the instance that getInfo()
         * returns are seen through this GoodsBean too.
         */
        private InfoBean info;
        /**
         * List fields start null, not empty, so iterating getCustom_attr() or getPrice() on a bean
         * that never had them set throws NullPointerException unless checked first.
         */
        private List<GoodsAttrBean> custom_attr;
        /**
         * Each PriceBean entry carries its own key, name, price and gp, so one item can hold
         * several price entries; this class neither picks one nor orders them.
         */
        private List<PriceBean> price;
        /**
         * gongshi is a single String stored beside the price list; nothing here ties its content
         * to the PriceBean entries.
         */
        private String gongshi;


        /**
         * pic_big_url is a List<String> while pic_big is a single String; they are set separately
         * and may differ in count or content.
         */
        private List<String> pic_big_url;
        /**
         * suitable_list and the suitable String are likewise set independently, with no conversion
         * between them.
         */
        private List<String> suitable_list;
        /**
         * info_text is a separate list from the info object; filling one does not fill the other.
         */
        private List<GoodsInfoTextBean> info_text;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic_big() {
            return pic_big;
        }

        public void setPic_big(String pic_big) {
            this.pic_big = pic_big;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getIs_top() {
            return is_top;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        public String getIs_rvice() {
            return is_rvice;
        }

        public void setIs_rvice(String is_rvice) {
            this.is_rvice = is_rvice;
        }

        public String getExamine() {
            return examine;
        }

        public void setExamine(String examine) {
            this.examine = examine;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSales_volume() {
            return sales_volume;
        }

        public void setSales_volume(String sales_volume) {
            this.sales_volume = sales_volume;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getSuitable() {
            return suitable;
        }

        public void setSuitable(String suitable) {
            this.suitable = suitable;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(String is_vip) {
            this.is_vip = is_vip;
        }

        public String getIs_recom() {
            return is_recom;
        }

        public void setIs_recom(String is_recom) {
            this.is_recom = is_recom;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getTop_time() {
            return top_time;
        }

        public void setTop_time(String top_time) {
            this.top_time = top_time;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getCat() {
            return cat;
        }

        public void setCat(String cat) {
            this.cat = cat;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean's price list.
         */
        public List<PriceBean> getPrice() {
            return price;
        }

        public void setPrice(List<PriceBean> price) {
            this.price = price;
        }

        public List<GoodsAttrBean> getCustom_attr() {
            return custom_attr;
        }

        public void setCustom_attr(List<GoodsAttrBean> custom_attr) {
            this.custom_attr = custom_attr;
        }

        public List<String> getPic_big_url() {
            return pic_big_url;
        }

        /**
         * Keeps the caller's list instance, so later changes the caller makes to that list show up
         * through getPic_big_url().
         */
        public void setPic_big_url(List<String> pic_big_url) {
            this.pic_big_url = pic_big_url;
        }

        public List<String> getSuitable_list() {
            return suitable_list;
        }

        public void setSuitable_list(List<String> suitable_list) {
            this.suitable_list = suitable_list;
        }

        public List<GoodsInfoTextBean> getInfo_text() {
            return info_text;
        }

        public void setInfo_text(List<GoodsInfoTextBean> info_text) {
            this.info_text = info_text;
        }

        public String getGongshi() {
            return gongshi;
        }

        public void setGongshi(String gongshi) {
            this.gongshi = gongshi;
        }

        /**
         * Static nested inside GoodsBean, reachable as GoodsDetailsBean.GoodsBean.InfoBean and
         * creatable without either outer instance. It has its own id plus goods_id, and nothing
         * here checks that goods_id equals the owning GoodsBean's id, so that link holds only if
         * whoever fills both keeps it.
         */
        public static class InfoBean {

            private String id;
            private String goods_id;
            private String is_fine;
            /**
             * heft, loss and the _sum fields are Strings, so totals over them need parsing first:
             * "1.5" becomes 1.5 through Double.parseDouble, while a null field throws
             * NullPointerException there and an empty one throws NumberFormatException.
             */
            private String heft;
            private String loss;
            private String basic_sum;
            private String inlay_sum;
            private String process_sum;
            private String certificate_sum;
            private String inlay_rand;
            private String countsum_type;
            /**
             * Stone data sits in four fixed numbered groups of hs, price, grain and inlay_sum
             * (suffixes 1 to 4) rather than in a list, so a fifth group would need new fields and
             * accessors, and readers must visit each suffix in turn; any group can be null
             * independently of the others.
             */
            private String stone_hs1;
            private String stone_price1;
            private String stone_grain1;
            private String stone_inlay_sum1;
            private String stone_hs2;
            private String stone_price2;
            private String stone_grain2;
            private String stone_inlay_sum2;
            private String stone_hs3;
            private String stone_price3;
            private String stone_grain3;
            private String stone_inlay_sum3;
            private String stone_hs4;
            private String stone_price4;
            private String stone_grain4;
            private String stone_inlay_sum4;
            private String add_time;
            private String update_time;
            /**
             * The fineness list starts null like the other list fields and is stored and returned
             * by reference.
             */
            private List<FinenessBean> fineness;


            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHeft() {
                return heft;
            }

            public void setHeft(String heft) {
                this.heft = heft;
            }

            public String getLoss() {
                return loss;
            }

            public void setLoss(String loss) {
                this.loss = loss;
            }

            public String getBasic_sum() {
                return basic_sum;
            }

            public void setBasic_sum(String basic_sum) {
                this.basic_sum = basic_sum;
            }

            public String getInlay_sum() {
                return inlay_sum;
            }

            public void setInlay_sum(String inlay_sum) {
                this.inlay_sum = inlay_sum;
            }

            public String getProcess_sum() {
                return process_sum;
            }

            public void setProcess_sum(String process_sum) {
                this.process_sum = process_sum;
            }

            public String getCertificate_sum() {
                return certificate_sum;
            }

            public void setCertificate_sum(String certificate_sum) {
                this.certificate_sum = certificate_sum;
            }

            public String getInlay_rand() {
                return inlay_rand;
            }

            public void setInlay_rand(String inlay_rand) {
                this.inlay_rand = inlay_rand;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getCountsum_type() {
                return countsum_type;
            }

            public void setCountsum_type(String countsum_type) {
                this.countsum_type = countsum_type;
            }

            public String getIs_fine() {
                return is_fine;
            }

            public void setIs_fine(String is_fine) {
                this.is_fine = is_fine;
            }

            public String getStone_hs1() {
                return stone_hs1;
            }

            public void setStone_hs1(String stone_hs1) {
                this.stone_hs1 = stone_hs1;
            }

            public String getStone_price1() {
                return stone_price1;
            }

            public void setStone_price1(String stone_price1) {
                this.stone_price1 = stone_price1;
            }

            public String getStone_grain1() {
                return stone_grain1;
            }

            public void setStone_grain1(String stone_grain1) {
                this.stone_grain1 = stone_grain1;
            }

            public String getStone_inlay_sum1() {
                return stone_inlay_sum1;
            }

            public void setStone_inlay_sum1(String stone_inlay_sum1) {
                this.stone_inlay_sum1 = stone_inlay_sum1;
            }

            public String getStone_hs2() {
                return stone_hs2;
            }

            public void setStone_hs2(String stone_hs2) {
                this.stone_hs2 = stone_hs2;
            }

            public String getStone_price2() {
                return stone_price2;
            }

            public void setStone_price2(String stone_price2) {
                this.stone_price2 = stone_price2;
            }

            public String getStone_grain2() {
                return stone_grain2;
            }

            public void setStone_grain2(String stone_grain2) {
                this.stone_grain2 = stone_grain2;
            }

            public String getStone_inlay_sum2() {
                return stone_inlay_sum2;
            }

            public void setStone_inlay_sum2(String stone_inlay_sum2) {
                this.stone_inlay_sum2 = stone_inlay_sum2;
            }

            public String getStone_hs3() {
                return stone_hs3;
            }

            public void setStone_hs3(String stone_hs3) {
                this.stone_hs3 = stone_hs3;
            }

            public String getStone_price3() {
                return stone_price3;
            }

            public void setStone_price3(String stone_price3) {
                this.stone_price3 = stone_price3;
            }

            public String getStone_grain3() {
                return stone_grain3;
            }

            public void setStone_grain3(String stone_grain3) {
                this.stone_grain3 = stone_grain3;
            }

            public String getStone_inlay_sum3() {
                return stone_inlay_sum3;
            }

            public void setStone_inlay_sum3(String stone_inlay_sum3) {
                this.stone_inlay_sum3 = stone_inlay_sum3;
            }

            public String getStone_hs4() {
                return stone_hs4;
            }

            public void setStone_hs4(String stone_hs4) {
                this.stone_hs4 = stone_hs4;
            }

            public String getStone_price4() {
                return stone_price4;
            }

            public void setStone_price4(String stone_price4) {
                this.stone_price4 = stone_price4;
            }

            public String getStone_grain4() {
                return stone_grain4;
            }

            public void setStone_grain4(String stone_grain4) {
                this.stone_grain4 = stone_grain4;
            }

            public String getStone_inlay_sum4() {
                return stone_inlay_sum4;
            }

            public void setStone_inlay_sum4(String stone_inlay_sum4) {
                this.stone_inlay_sum4 = stone_inlay_sum4;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public List<FinenessBean> getFineness() {
                return fineness;
            }

            public void setFineness(List<FinenessBean> fineness) {
                this.fineness = fineness;
            }
        }

        /**
         * Static nested in GoodsBean; one entry of its price list. All four fields are unvalidated
         * Strings, so keys are not checked for uniqueness and two entries in the list may share a
         * key.
         */
        public static class PriceBean {

            private String key;
            /**
             * This is the entry's own String value, distinct from GoodsBean.price, which is the
             * list holding these entries.
             */
            private String price;
            private String name;
            /**
             * gp has plain accessors like the other fields, and no relation between gp and price
             * is enforced here.
             */
            private String gp;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGp() {
                return gp;
            }

            public void setGp(String gp) {
                this.gp = gp;
            }
        }

    }
}
