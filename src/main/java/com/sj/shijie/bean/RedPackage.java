/*
 * Carries one red-packet ad as a plain data holder, with a getter and setter for each field and no
 * logic between them. Strings hold the ids, texts, media and money; ints hold the video flag and
 * the number; doubles hold the map position. The sender's nick_name and avatar and the store's
 * merchant and merchant_avatar sit side by side in separate fields.
 */
package com.sj.shijie.bean;

/**
 * A red-packet ad: where it sits on the map, who sent it (a user, or a store when merchant is
 * set), its media and money.
 */
public class RedPackage {
    private String id;
    /**
     * ad_id and apply_id are kept as text ids, and nothing here ties them to id or checks that
     * they exist.
     */
    private String ad_id;
    private String apply_id;
    private String name;
    private String description;
    /**
     * images is a single String, not a list, and this class neither splits it nor adds a base
     * address to it.
     */
    private String images;
    /**
     * is_video is an int flag rather than a boolean, so it reads as 0 until it is set.
     */
    private int is_video;
    private String avatar;
    private String nick_name;
    private String merchant;
    private String merchant_avatar;
    private String tel;
    private String wx;
    private String createtime;
    /**
     * price and ad_price are text, so amounts keep whatever digits were set, and no rounding or
     * arithmetic happens here.
     */
    private String price;
    private String ad_price;
    /**
     * number is an int that stays 0 until set.
     */
    private int number;
    /**
     * lat and lon are doubles, unlike the String coordinates in StoreApplyInfo, so they need no
     * parsing before numeric use and default to 0.0.
     */
    private double lat;
    private double lon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getMerchant_avatar() {
        return merchant_avatar;
    }

    public void setMerchant_avatar(String merchant_avatar) {
        this.merchant_avatar = merchant_avatar;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAd_price() {
        return ad_price;
    }

    public void setAd_price(String ad_price) {
        this.ad_price = ad_price;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
