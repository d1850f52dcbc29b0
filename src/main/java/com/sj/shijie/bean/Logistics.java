package com.sj.shijie.bean;

/**
 * One freight step of a store: up to km kilometres costs cny yuan.
 */
public class Logistics {
    private String km;
    private String cny;

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public String getCny() {
        return cny;
    }

    public void setCny(String cny) {
        this.cny = cny;
    }
}
