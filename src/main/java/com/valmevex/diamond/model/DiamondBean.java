/*
 * One diamond entry with id, price and weight, the grading fields color, cleanliness and cut, the
 * certificate and is_certificate pair, and a number, all kept as strings.
 * DiamondDetailsBean.InfoBean repeats these grading fields and adds more.
 */
package com.valmevex.diamond.model;

public class DiamondBean {

    private String id;
    private String price;
    private String weight;
    private String color;
    private String cleanliness;
    private String cut;
    private String certificate;
    private String is_certificate;
    private String no;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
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

    public String getCertificate() {
        return certificate;
    }

    public String getIs_certificate() {
        return is_certificate;
    }

    public String getNo() {
        return no;
    }
}
