/*
 * Holds one affiliate product's title, picture, prices and two links as plain text fields with
 * getters and setters.
 */
package com.sj.shijie.bean;

/**
 * A Taobao affiliate product (taobao.php); the urls come without scheme.
 */
public class TaoBaoGoodsItem {
    private String title;
    private String pict_url;
    /**
     * reserve_price and coupon_amount are text, so a price after the coupon needs both parsed
     * first, and nothing here subtracts them.
     */
    private String reserve_price;
    private String coupon_amount;
    private String item_description;
    /**
     * click_url and coupon_share_url are stored exactly as given, so a scheme has to be added
     * before either one is opened.
     */
    private String click_url;
    private String coupon_share_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getItem_description() {
        return item_description;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }
}
