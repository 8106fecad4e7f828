/*
 * Details of one diamond: sn, price, shop id and a certificate URL at the top level, with the
 * grading fields in a nested InfoBean. Unlike DiamondBean, which holds its grading fields
 * directly, these sit one level down. A caller therefore reads them through getInfo, which returns
 * null when no info was set, so that null check comes before any grading field is read.
 */
package com.valmevex.diamond.model;

public class DiamondDetailsBean {

    private String sn;
    private String price;
    private String shop_id;
    private String certificate_url;
    private InfoBean info;

    public String getSn() {
        return sn;
    }

    public String getPrice() {
        return price;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getCertificate_url() {
        return certificate_url;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Grading attributes of the diamond. Besides the fields DiamondBean also has, it adds
     * polishing, symmetric, fluorescence, coffee and cream. Every field is a string, with no
     * parsing or range check.
     */
    public static class InfoBean {

        private String weight;
        private String color;
        private String cleanliness;
        private String cut;
        private String polishing;
        private String symmetric;
        private String fluorescence;
        private String certificate;
        private String is_certificate;
        private String coffee;
        private String cream;
        private String no;

        public String getWeight() {
            return weight;
        }

        public String getColor() {
            return color;
        }

        public String getCleanliness() {
            return cleanliness;
        }

        public String getCut() {
            return cut;
        }

        public String getPolishing() {
            return polishing;
        }

        public String getSymmetric() {
            return symmetric;
        }

        public String getFluorescence() {
            return fluorescence;
        }

        public String getCertificate() {
            return certificate;
        }

        public String getIs_certificate() {
            return is_certificate;
        }

        public String getCoffee() {
            return coffee;
        }

        public String getCream() {
            return cream;
        }

        public String getNo() {
            return no;
        }
    }
}
