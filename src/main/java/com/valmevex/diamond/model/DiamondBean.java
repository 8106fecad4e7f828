package com.valmevex.diamond.model;

public class DiamondBean {

    private String id;
    private String sn;
    private String price;
    private String shop_id;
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

    public String getId() {
        return id;
    }

    public String getSn() {
        return sn;
    }

    public String getPrice() {
        return price;
    }

    public String getShop_id() {
        return shop_id;
    }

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
