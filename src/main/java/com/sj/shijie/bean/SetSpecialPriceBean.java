/*
 * Holds one special-price entry for a spec as plain fields with getters and setters, and does no
 * validation.
 */
package com.sj.shijie.bean;

/**
 * A special price sent for one spec: typedata 1 flash sale, 2 special offer.
 */
public class SetSpecialPriceBean {
    private String kind_id;
    /**
     * number and price are text, so nothing here checks that they are numeric or positive.
     */
    private String number;
    private String price;
    /**
     * typedata is an int, and values other than the two in the class comment are stored as given.
     */
    private int typedata;

    public String getKind_id() {
        return kind_id;
    }

    public void setKind_id(String kind_id) {
        this.kind_id = kind_id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getTypedata() {
        return typedata;
    }

    public void setTypedata(int typedata) {
        this.typedata = typedata;
    }
}
