/*
 * Pairs a spec id with a quantity.
 */
package com.sj.shijie.bean;

/**
 * One line sent to api/merchant/getfreight.
 */
public class UpGuigeBean {
    private String kind_id;
    /**
     * number is an int that stays 0 until set.
     */
    private int number;

    public String getKind_id() {
        return kind_id;
    }

    public void setKind_id(String kind_id) {
        this.kind_id = kind_id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
