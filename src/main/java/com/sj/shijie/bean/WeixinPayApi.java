/*
 * Wraps one PayParam in data, the type WXHelp.WXPay takes.
 */
package com.sj.shijie.bean;

public class WeixinPayApi {
    public PayParam getData() {
        return data;
    }

    public void setData(PayParam data) {
        this.data = data;
    }

    private PayParam data;
}
