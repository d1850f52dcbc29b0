/*
 * Carries a store application as plain data. Text fields hold the name, category, place, image and
 * description, three int flags hold the delivery options, and a list holds the freight prices,
 * each with a plain getter and setter.
 */
package com.sj.shijie.bean;

import java.util.List;

/**
 * The user's store application (api/merchant/getapplyd); the flags are pickup, delivery and free
 * delivery (1 = yes), freight the distance prices.
 */
public class StoreApplyInfo {
    private String merchant_name;
    /**
     * category_id is a text id, not a StoreType, and nothing here matches it to a category.
     */
    private String category_id;
    private String city;
    private String address;
    /**
     * lat and lon are Strings here, so they must be parsed before any numeric use, and an empty or
     * malformed value fails only at that point.
     */
    private String lat;
    private String lon;
    private String image;
    private String description;
    /**
     * The three flags are ints that read as 0 until set, and any value other than 1 is stored as
     * given.
     */
    private int is_doordata;
    private int is_disdata;
    private int is_epdata;
    /**
     * freight holds the same list object that was passed to the setter, the getter returns it as
     * is, and it is null until set.
     */
    private List<Logistics> freight;

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIs_doordata() {
        return is_doordata;
    }

    public void setIs_doordata(int is_doordata) {
        this.is_doordata = is_doordata;
    }

    public int getIs_disdata() {
        return is_disdata;
    }

    public void setIs_disdata(int is_disdata) {
        this.is_disdata = is_disdata;
    }

    public int getIs_epdata() {
        return is_epdata;
    }

    public void setIs_epdata(int is_epdata) {
        this.is_epdata = is_epdata;
    }

    public List<Logistics> getFreight() {
        return freight;
    }

    public void setFreight(List<Logistics> freight) {
        this.freight = freight;
    }
}
