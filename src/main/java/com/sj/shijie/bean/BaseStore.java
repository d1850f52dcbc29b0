package com.sj.shijie.bean;

import android.graphics.Bitmap;

import com.library.common.http.Url;

/**
 * A store shown as a marker on the map (the mll list of api/map/getuser).
 */
public class BaseStore {
    /**
     * How many times a bitmap was set; the map counts a store once, when this reaches 1.
     */
    public int countSetBitMap;
    private Bitmap bitmap;

    private String apply_id;
    private String merchant_name;
    private String image;
    private double lat;
    private double lon;

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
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

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        countSetBitMap++;
    }

    public String getWholeImg() {
        return Url.baseUrlImg + image;
    }
}
