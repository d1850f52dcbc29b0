/*
 * Carries an order to submit: allmoney and freight as strings, apply_id, the int disdata and a
 * list of SubmitOrderSku items. The fields share their names with those in OrderDetail, but the
 * items here use SubmitOrderSku instead of KindBean. The accessors store and return values
 * unchanged, and kind stays null until set.
 */
package com.sj.shijie.bean;

import java.util.List;

public class SubmitOrder {

    private String allmoney;
    private String apply_id;
    private int disdata;
    private String freight;
    private List<SubmitOrderSku> kind;

    public String getAllmoney() {
        return allmoney;
    }

    public void setAllmoney(String allmoney) {
        this.allmoney = allmoney;
    }

    public List<SubmitOrderSku> getKind() {
        return kind;
    }

    public void setKind(List<SubmitOrderSku> kind) {
        this.kind = kind;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public int getDisdata() {
        return disdata;
    }

    public void setDisdata(int disdata) {
        this.disdata = disdata;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }


}
