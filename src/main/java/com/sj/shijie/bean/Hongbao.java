/*
 * Pairs a user_hongbao_id with a money amount, both as Strings, so the amount must be parsed
 * before any arithmetic.
 */
package com.sj.shijie.bean;

public class Hongbao {

    private String user_hongbao_id;
    private String money;

    public String getUser_hongbao_id() {
        return user_hongbao_id;
    }

    public void setUser_hongbao_id(String user_hongbao_id) {
        this.user_hongbao_id = user_hongbao_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
