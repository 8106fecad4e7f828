/*
 * Holds a user's profile data as mutable JavaBeans. UserBean carries String counters and amounts
 * plus a nested UserInfoBean, which in turn nests an IndexAuthBean with company details and
 * picture references. Nothing here computes or validates: each getter returns the field as stored
 * and each setter overwrites it, so every field is null until something assigns it. Field names
 * use snake_case that matches the accessor names. A field-name mapper such as Gson would fill them
 * from JSON keys with the same names, so renaming a field changes which key it reads.
 */
package com.valmevex.diamond.model;

import java.util.List;

/**
 * Top-level aggregate of one UserInfoBean reference and twelve String fields. With no declared
 * constructor, the implicit no-argument one leaves all of them null.
 */
public class UserBean {

    /**
     * Nested object reference that nothing here creates by default, so callers going through
     * getUser_info must handle null.
     */
    private UserInfoBean user_info;
    /**
     * Counts are kept as String, not int, so no range or format is enforced. Code that does
     * arithmetic or comparisons must parse them and decide how to treat null, empty or non-numeric
     * text.
     */
    private String collection_count;
    private String follow_count;
    private String shop_cart_count;
    private String goods_history_count;
    /**
     * The order_ fields share the same String form. Each is independent, and no total across them
     * is kept or checked.
     */
    private String order_wait_pay;
    private String order_wait_send;
    private String order_wait_take;
    private String order_wait_evaluate;
    private String order_refund;
    /**
     * red_prices and cash are plain text, stored exactly as given with no rounding. Any sum or
     * comparison has to convert them first, for example with BigDecimal.
     */
    private String red_prices;
    private String cash;
    private String order_producing;

    /**
     * Returns the live nested object, not a copy, so changes made through it are seen by every
     * holder of this UserBean.
     */
    public UserInfoBean getUser_info() {
        return user_info;
    }

    /**
     * Stores the given reference as is; passing null clears the nested info.
     */
    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public String getCollection_count() {
        return collection_count;
    }

    public void setCollection_count(String collection_count) {
        this.collection_count = collection_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getShop_cart_count() {
        return shop_cart_count;
    }

    public void setShop_cart_count(String shop_cart_count) {
        this.shop_cart_count = shop_cart_count;
    }

    public String getGoods_history_count() {
        return goods_history_count;
    }

    public void setGoods_history_count(String goods_history_count) {
        this.goods_history_count = goods_history_count;
    }

    public String getOrder_wait_pay() {
        return order_wait_pay;
    }

    public void setOrder_wait_pay(String order_wait_pay) {
        this.order_wait_pay = order_wait_pay;
    }

    public String getOrder_wait_send() {
        return order_wait_send;
    }

    public void setOrder_wait_send(String order_wait_send) {
        this.order_wait_send = order_wait_send;
    }

    public String getOrder_wait_take() {
        return order_wait_take;
    }

    public void setOrder_wait_take(String order_wait_take) {
        this.order_wait_take = order_wait_take;
    }

    public String getOrder_wait_evaluate() {
        return order_wait_evaluate;
    }

    public void setOrder_wait_evaluate(String order_wait_evaluate) {
        this.order_wait_evaluate = order_wait_evaluate;
    }

    public String getRed_prices() {
        return red_prices;
    }

    public void setRed_prices(String red_prices) {
        this.red_prices = red_prices;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getOrder_refund() {
        return order_refund;
    }

    public void setOrder_refund(String order_refund) {
        this.order_refund = order_refund;
    }

    public String getOrder_producing() {
        return order_producing;
    }

    public void setOrder_producing(String order_producing) {
        this.order_producing = order_producing;
    }

    /**
     * Static nested class, so it can be created without an enclosing UserBean instance, which also
     * lets reflection-based mappers instantiate it directly.
     */
    public static class UserInfoBean {

        /**
         * Nothing in this code checks that IndexAuthBean's user_id equals this id. Keeping the two
         * consistent is left to whoever fills the beans.
         */
        private String id;
        private String nick;
        private String phone;
        /**
         * is_auth and auth_id are independent Strings. No code here ties a value of one to the
         * presence of the other or of index_auth.
         */
        private String is_auth;
        private String auth_id;
        private String sex;
        /**
         * head_pic and head_pic_url are stored separately and neither is derived from the other,
         * so both must be set if both are read.
         */
        private String head_pic;
        /**
         * Second level of nesting, which may be null whether or not the outer user_info is set.
         */
        private IndexAuthBean index_auth;
        private String head_pic_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(String is_auth) {
            this.is_auth = is_auth;
        }

        public String getAuth_id() {
            return auth_id;
        }

        public void setAuth_id(String auth_id) {
            this.auth_id = auth_id;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public IndexAuthBean getIndex_auth() {
            return index_auth;
        }

        public void setIndex_auth(IndexAuthBean index_auth) {
            this.index_auth = index_auth;
        }

        public String getHead_pic_url() {
            return head_pic_url;
        }

        public void setHead_pic_url(String head_pic_url) {
            this.head_pic_url = head_pic_url;
        }

        /**
         * Innermost bean, also static. Every field is a String except company_img_url, and no
         * setter checks format or length.
         */
        public static class IndexAuthBean {

            private String id;
            private String shop_id;
            private String user_id;
            private String type;
            /**
             * Each _pic field has a matching _pic_url field further down. They are set
             * independently, and nothing derives one from the other.
             */
            private String tax_pic;
            private String license_pic;
            private String front_card_pic;
            private String back_card_pic;
            private String lp_card_name;
            private String lp_card_number;
            /**
             * add_time and update_time are plain text, so ordering or comparing them needs parsing
             * into a time type first.
             */
            private String add_time;
            /**
             * status and error_content are unrelated in code; nothing clears error_content when
             * status changes.
             */
            private String status;
            private String error_content;
            private String company_name;
            private String company_tel;
            private String company_address;
            /**
             * company_img is a single String while company_img_url is a list. No code here splits
             * one into the other, so their contents may differ.
             */
            private String company_img;
            private String update_time;
            /**
             * lat and lng are Strings here, while the LatLng used in MarkOverlay takes doubles.
             * Map use therefore needs Double.parseDouble or similar, which throws on null or
             * non-numeric text.
             */
            private String lat;
            private String lng;
            private String company_logo;
            private String company_logo_url;
            private String tax_pic_url;
            private String license_pic_url;
            private String front_card_pic_url;
            private String back_card_pic_url;
            /**
             * The only collection field; it is null until set and may also be empty.
             */
            private List<String> company_img_url;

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

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTax_pic() {
                return tax_pic;
            }

            public void setTax_pic(String tax_pic) {
                this.tax_pic = tax_pic;
            }

            public String getLicense_pic() {
                return license_pic;
            }

            public void setLicense_pic(String license_pic) {
                this.license_pic = license_pic;
            }

            public String getFront_card_pic() {
                return front_card_pic;
            }

            public void setFront_card_pic(String front_card_pic) {
                this.front_card_pic = front_card_pic;
            }

            public String getBack_card_pic() {
                return back_card_pic;
            }

            public void setBack_card_pic(String back_card_pic) {
                this.back_card_pic = back_card_pic;
            }

            public String getLp_card_name() {
                return lp_card_name;
            }

            public void setLp_card_name(String lp_card_name) {
                this.lp_card_name = lp_card_name;
            }

            public String getLp_card_number() {
                return lp_card_number;
            }

            public void setLp_card_number(String lp_card_number) {
                this.lp_card_number = lp_card_number;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getError_content() {
                return error_content;
            }

            public void setError_content(String error_content) {
                this.error_content = error_content;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_tel() {
                return company_tel;
            }

            public void setCompany_tel(String company_tel) {
                this.company_tel = company_tel;
            }

            public String getCompany_address() {
                return company_address;
            }

            public void setCompany_address(String company_address) {
                this.company_address = company_address;
            }

            public String getCompany_img() {
                return company_img;
            }

            public void setCompany_img(String company_img) {
                this.company_img = company_img;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getCompany_logo() {
                return company_logo;
            }

            public void setCompany_logo(String company_logo) {
                this.company_logo = company_logo;
            }

            public String getCompany_logo_url() {
                return company_logo_url;
            }

            public void setCompany_logo_url(String company_logo_url) {
                this.company_logo_url = company_logo_url;
            }

            public String getTax_pic_url() {
                return tax_pic_url;
            }

            public void setTax_pic_url(String tax_pic_url) {
                this.tax_pic_url = tax_pic_url;
            }

            public String getLicense_pic_url() {
                return license_pic_url;
            }

            public void setLicense_pic_url(String license_pic_url) {
                this.license_pic_url = license_pic_url;
            }

            public String getFront_card_pic_url() {
                return front_card_pic_url;
            }

            public void setFront_card_pic_url(String front_card_pic_url) {
                this.front_card_pic_url = front_card_pic_url;
            }

            public String getBack_card_pic_url() {
                return back_card_pic_url;
            }

            public void setBack_card_pic_url(String back_card_pic_url) {
                this.back_card_pic_url = back_card_pic_url;
            }

            /**
             * Returns the stored list itself, so adding or removing through the result changes
             * this bean's list.
             */
            public List<String> getCompany_img_url() {
                return company_img_url;
            }

            /**
             * Keeps the caller's list reference without copying, so later edits the caller makes
             * to that list show up here too.
             */
            public void setCompany_img_url(List<String> company_img_url) {
                this.company_img_url = company_img_url;
            }
        }

    }
}
