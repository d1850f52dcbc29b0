/*
 * Holds one order with its money, its delivery text and its line items, plus getKindStatusName,
 * which turns the numeric kind_state into a Chinese label. The lines are nested KindBean objects
 * in kind, each carrying a product, a spec, an image, a unit price and a count. All amounts are
 * kept as text, so no total is recomputed or checked here.
 */
package com.sj.shijie.bean;

import java.util.List;

/**
 * An order in the buyer's and the store's order lists. disdata is the delivery text ("上门自提" for
 * pickup), kind_state the state 1-9 named by getKindStatusName.
 */
public class StoreOrder {
    private String product_order_id;
    private String apply_id;
    private String merchant_name;
    private String nickname;
    /**
     * disdata is free text, and no method in this class inspects it.
     */
    private String disdata;
    /**
     * freight and allmoney are Strings, so nothing checks that the line prices plus freight add up
     * to allmoney.
     */
    private String freight;
    private String allmoney;
    /**
     * kind_state defaults to 0 until set, which getKindStatusName maps to the empty label.
     */
    private int kind_state;
    private List<KindBean> kind;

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

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDisdata() {
        return disdata;
    }

    public void setDisdata(String disdata) {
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

    public int getKind_state() {
        return kind_state;
    }

    public void setKind_state(int kind_state) {
        this.kind_state = kind_state;
    }

    public List<KindBean> getKind() {
        return kind;
    }

    public void setKind(List<KindBean> kind) {
        this.kind = kind;
    }

    /**
     * Maps kind_state through a switch. For example, 3 gives "配送中" and 8 gives "退款成功". Any value
     * outside 1 to 9, such as 0 or 10, falls to default and gives "", so callers get an empty
     * string, never null.
     */
    public String getKindStatusName() {
        switch (kind_state) {
            case 1:
                return "待支付";
            case 2:
                return "待配送";
            case 3:
                return "配送中";
            case 4:
                return "待自提";
            case 5:
                return "已完成";
            case 6:
                return "申请退款中";
            case 7:
                return "已拒绝";
            case 8:
                return "退款成功";
            case 9:
                return "退款失败";
            default:
                return "";
        }
    }

    /**
     * One product line of an order, static so it can be built without an enclosing StoreOrder.
     */
    public static class KindBean {
        private String po_id;
        private String kind_id;
        /**
         * p_name and name are kept as two separate texts.
         */
        private String p_name;
        private String name;
        private String images;
        /**
         * p_price and number are both Strings, so a line total needs both parsed, and nothing here
         * computes it.
         */
        private String p_price;
        private String number;

        public String getPo_id() {
            return po_id;
        }

        public void setPo_id(String po_id) {
            this.po_id = po_id;
        }

        public String getKind_id() {
            return kind_id;
        }

        public void setKind_id(String kind_id) {
            this.kind_id = kind_id;
        }

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getP_price() {
            return p_price;
        }

        public void setP_price(String p_price) {
            this.p_price = p_price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
