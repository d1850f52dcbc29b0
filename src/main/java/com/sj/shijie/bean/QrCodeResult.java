/*
 * Holds the apply_id and product_order_id pair as plain strings; nothing checks either value or
 * links the two.
 */
package com.sj.shijie.bean;

public class QrCodeResult {
        private String apply_id;
        private String product_order_id;

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

    public String getProduct_order_id() {
        return product_order_id;
    }

    public void setProduct_order_id(String product_order_id) {
        this.product_order_id = product_order_id;
    }
}
