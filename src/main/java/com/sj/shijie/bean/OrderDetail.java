/*
 * Carries one order's data as plain fields: the order and apply_id ids, money amounts and freight
 * kept as strings, a set of time strings, a delivery Address, buyer and seller ids with images,
 * and a list of KindBean line items. Every setter stores its argument as given, and nothing is
 * computed when a value is set. Two methods build display text. getPayTypeName reads paytype.
 * getKindStatusName reads the int state and, for two of its states, also name or err_code_des, so
 * those fields must be filled before the label is read.
 */
package com.sj.shijie.bean;

import java.util.List;

public class OrderDetail {


    private String product_order_id;
    private String apply_id;
    /**
     * Kept as an int, unlike the money fields around it, which are strings; if never set it reads
     * as 0.
     */
    private int disdata;
    private String freight;
    /**
     * Total amount as a string; nothing here parses it or does arithmetic on it, so it keeps
     * whatever format the setter was given.
     */
    private String allmoney;
    private String createtime;
    private String deletetime;
    private String weigh;
    /**
     * Separate from the int state below; getKindStatusName never reads this string, so setting it
     * leaves the status label unchanged.
     */
    private String status;
    /**
     * Code read by getKindStatusName; values 1 to 9 have labels, while the default 0 or any other
     * value gives an empty label.
     */
    private int state;
    private String refund_order_no;
    /**
     * Besides being a plain property, this is spliced into the state 6 label inside parentheses.
     */
    private String name;
    /**
     * Spliced into the state 9 label inside parentheses.
     */
    private String err_code_des;
    private String paytime;
    private String freetime;
    private String donetime;
    private String usertime;
    private String applytime;
    private String refundtime;
    /**
     * Delivery address object; it stays null until setAddres is called.
     */
    private Address addres;
    private String apply_name;
    private String user_name;

    /**
     * Raw payment code; getPayTypeName maps it to a label and leaves this value unchanged.
     */
    private String paytype;

    private String order_no;

    public String getSell_image() {
        return sell_image;
    }

    public void setSell_image(String sell_image) {
        this.sell_image = sell_image;
    }

    /**
     * Seller and buyer fields each come as an id plus an image; user_id further down is a separate
     * id not tied to either pair.
     */
    private String sell_image;
    private String sell_user_id;

    public String getSell_user_id() {
        return sell_user_id;
    }

    public void setSell_user_id(String sell_user_id) {
        this.sell_user_id = sell_user_id;
    }

    public String getBuy_user_id() {
        return buy_user_id;
    }

    public void setBuy_user_id(String buy_user_id) {
        this.buy_user_id = buy_user_id;
    }

    public String getBuy_image() {
        return buy_image;
    }

    public void setBuy_image(String buy_image) {
        this.buy_image = buy_image;
    }

    private String buy_user_id;
    private String buy_image;
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Turns the paytype code into a display label. Codes other than wechat, alipay and money give
     * an empty string. A null paytype also gives an empty string.
     */
    public String getPayTypeName(){
        String payType="";
        // Null is swapped for the empty string before switching, because a switch on a null String
        // throws NullPointerException.
        switch (paytype == null ? "" : paytype){
            case "wechat":
                payType="微信支付";
                break;
            case "alipay":
                payType="支付宝支付";
                break;
            case "money":
                payType="余额支付";
                break;
        }
        return payType;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    /**
     * Chooses the label by switching on state: each of 1 through 9 maps to a fixed text, and only
     * 6 and 9 splice in another field. For example, state 9 with err_code_des set to X gives the
     * fixed state 9 text followed by (X). Any other state, including the default 0, matches no
     * case and returns the empty string that typeName starts with.
     */
    public String getKindStatusName(){
        String typeName="";
        switch (state){
            case 1:
                typeName="待支付";
                break;
            case 2:
                typeName="待配送";
                break;
            case 3:
                typeName="配送中";
                break;
            case 4:
                typeName="待自提";
                break;
            case 5:
                typeName="已完成";
                break;
            case 6:
                // String concatenation turns a null name into the word null inside the
                // parentheses.
                typeName="申请退款中(原因："+name+")";
                break;
            case 7:
                typeName="已拒绝";
                break;
            case 8:
                typeName="退款成功";
                break;
            case 9:
                // Likewise, a null err_code_des shows up as null.
                typeName="退款失败("+err_code_des+")";
                break;
        }
        return typeName;
    }

    public String getProduct_order_id() {
        return product_order_id;
    }

    public void setProduct_order_id(String product_order_id) {
        this.product_order_id = product_order_id;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public int getDisdata() {
        return disdata;
    }

    public void setDisdata(int disdata) {
        this.disdata = disdata;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getAllmoney() {
        return allmoney;
    }

    public void setAllmoney(String allmoney) {
        this.allmoney = allmoney;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDeletetime() {
        return deletetime;
    }

    public void setDeletetime(String deletetime) {
        this.deletetime = deletetime;
    }

    public String getWeigh() {
        return weigh;
    }

    public void setWeigh(String weigh) {
        this.weigh = weigh;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRefund_order_no() {
        return refund_order_no;
    }

    public void setRefund_order_no(String refund_order_no) {
        this.refund_order_no = refund_order_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getErr_code_des() {
        return err_code_des;
    }

    public void setErr_code_des(String err_code_des) {
        this.err_code_des = err_code_des;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getFreetime() {
        return freetime;
    }

    public void setFreetime(String freetime) {
        this.freetime = freetime;
    }

    public String getDonetime() {
        return donetime;
    }

    public void setDonetime(String donetime) {
        this.donetime = donetime;
    }

    public String getUsertime() {
        return usertime;
    }

    public void setUsertime(String usertime) {
        this.usertime = usertime;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getRefundtime() {
        return refundtime;
    }

    public void setRefundtime(String refundtime) {
        this.refundtime = refundtime;
    }

    public Address getAddres() {
        return addres;
    }

    public void setAddres(Address addres) {
        this.addres = addres;
    }

    public String getApply_name() {
        return apply_name;
    }

    public void setApply_name(String apply_name) {
        this.apply_name = apply_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Line items of the order; null until set, so code that iterates it must handle null.
     */
    private List<KindBean> kind;

    public List<KindBean> getKind() {
        return kind;
    }

    public void setKind(List<KindBean> kind) {
        this.kind = kind;
    }

    /**
     * One line item: product and kind ids, the names p_name and k_name, images, an int count and a
     * price kept as a string.
     */
    public static class KindBean {
        private String images;
        private String product_id;
        private String kind_id;
        /**
         * Integer count beside a string price; nothing here multiplies them into a line total.
         */
        private int number;
        private String price;
        private String p_name;
        private String k_name;

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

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

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public String getK_name() {
            return k_name;
        }

        public void setK_name(String k_name) {
            this.k_name = k_name;
        }
    }
}
