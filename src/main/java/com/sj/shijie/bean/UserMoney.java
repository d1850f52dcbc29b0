/*
 * Wraps a single userMoney value, kept as a string, not a number.
 */
package com.sj.shijie.bean;

public class UserMoney {
    private String userMoney;

    public String getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(String userMoney) {
        this.userMoney = userMoney;
    }
}
