package com.sj.shijie.bean;

import com.library.common.http.Url;

/**
 * A spec being edited on the add-goods screen; k_id is the existing spec id when editing. All
 * values are the typed text.
 */
public class Specprice {
    private String k_id;
    private String name;
    private String weight;
    private String images;
    private String stock;
    private String cost;
    private String price;

    public String getK_id() {
        return k_id;
    }

    public void setK_id(String k_id) {
        this.k_id = k_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Full address of the spec image, or "" when none is uploaded yet.
     */
    public String getWholePath() {
        return images == null || images.isEmpty() ? "" : Url.baseUrlImg + images;
    }
}
