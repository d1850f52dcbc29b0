/*
 * Holds one store's display data as plain fields with getters and setters. Nothing here formats
 * juli as a distance label or turns rating_value into stars, and no field is checked when it is
 * set.
 */
package com.sj.shijie.bean;

/**
 * A store: detail page, search and lists. juli is the distance in metres, count the fans,
 * is_focus 1 when the user follows it.
 */
public class StoreDetailInfo {
    private String id;
    /**
     * user_id is a separate id from id, and the class never compares the two.
     */
    private String user_id;
    private String merchant_name;
    private String image;
    private String city;
    private String address;
    private String description;
    private String tel;
    /**
     * juli is text, so a distance must be parsed before stores can be compared or sorted by it.
     */
    private String juli;
    /**
     * rating_value is a float that defaults to 0 until set.
     */
    private float rating_value;
    /**
     * count and is_focus are ints that stay 0 until set, so a store read without them shows no
     * fans and counts as not followed.
     */
    private int count;
    private int is_focus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public float getRating_value() {
        return rating_value;
    }

    public void setRating_value(float rating_value) {
        this.rating_value = rating_value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }
}
