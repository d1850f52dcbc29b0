/*
 * Carries a single freight total as a String, so callers must parse it before doing arithmetic.
 */
package com.sj.shijie.bean;

public class CountDeliveryFee {

    private String allfreight;

    public String getAllfreight() {
        return allfreight;
    }

    public void setAllfreight(String allfreight) {
        this.allfreight = allfreight;
    }
}
