package com.sj.shijie.bean;

/**
 * The order created by api/merchant/addproductorder or api/map/addad, to be paid next.
 */
public class SubmitOrderInfo {
    private String order_no;
    private String title;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
