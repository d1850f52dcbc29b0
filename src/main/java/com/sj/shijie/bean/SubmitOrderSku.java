/*
 * Holds one order line as a product id, a spec id, a quantity and a price, with plain getters and
 * setters.
 */
package com.sj.shijie.bean;

/**
 * One line of an order sent to api/merchant/addproductorder.
 */
public class SubmitOrderSku {
    private String product_id;
    private String kind_id;
    /**
     * number is an int that is 0 until set, and price is text, so nothing here multiplies them
     * into a line total.
     */
    private int number;
    private String price;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getKind_id() {
        return kind_id;
    }

    public void setKind_id(String kind_id) {
        this.kind_id = kind_id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
