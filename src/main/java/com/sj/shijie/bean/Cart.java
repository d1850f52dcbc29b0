/*
 * Passes one store's group of cart lines between Android components as a Parcel. Cart holds the
 * store's id, name and flags, and a list of GuigeBean lines. Each line carries a
 * GoodsItem.KindBean copy of its chosen spec. The Parcel constructor must read values in exactly
 * the order writeToParcel writes them, because a Parcel stores values without names. Nested lines
 * and specs are written and read through their own CREATORs. The screen-side fields disdata, fee
 * and selected are written too, so those choices come back after the hand-off.
 */
package com.sj.shijie.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One store's lines in the shopping cart; is_doordata/is_disdata/is_epdata are the store's
 * pickup, delivery and free-delivery flags (1 = yes).
 */
public class Cart implements Parcelable {
    /**
     * Chosen way of delivery on the confirm screen: 1 pickup, 2 delivery; 0 not chosen yet.
     */
    public int disdata;
    /**
     * Freight computed for this store's lines (api/merchant/getfreight), a decimal string.
     */
    public String fee;
    /**
     * Checked in the cart.
     */
    public boolean selected;

    private String apply_id;
    private String apply_name;
    /**
     * The three store flags are ints and travel with writeInt/readInt, so any value the server
     * sends, not only 0 or 1, passes through unchanged.
     */
    private int is_doordata;
    private int is_disdata;
    private int is_epdata;
    /**
     * Null is allowed: writeTypedList(null) writes a length of -1, and createTypedArrayList then
     * returns null. A Cart parceled without lines therefore comes back with a null list, not an
     * empty one.
     */
    private List<GuigeBean> guige;

    public Cart() {
    }

    /**
     * Each read must match the type and position of the matching write in writeToParcel. Adding a
     * field to only one of the two methods shifts every later value, so a string would be read
     * where an int was written.
     */
    protected Cart(Parcel in) {
        apply_id = in.readString();
        apply_name = in.readString();
        is_doordata = in.readInt();
        is_disdata = in.readInt();
        is_epdata = in.readInt();
        // Reads the nested lines through GuigeBean.CREATOR, which in turn rebuilds each line's
        // KindBean.
        guige = in.createTypedArrayList(GuigeBean.CREATOR);
        // The screen-side fields are read after the server fields, in the same order writeToParcel
        // writes them; that order must stay in step.
        disdata = in.readInt();
        fee = in.readString();
        // A boolean travels as one byte; writeToParcel writes only 1 or 0, and any non-zero byte
        // reads back as true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apply_id);
        dest.writeString(apply_name);
        dest.writeInt(is_doordata);
        dest.writeInt(is_disdata);
        dest.writeInt(is_epdata);
        dest.writeTypedList(guige);
        dest.writeInt(disdata);
        dest.writeString(fee);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * Parcel and Intent extras use this to rebuild Cart objects; createFromParcel hands the Parcel
     * to the protected constructor.
     */
    public static final Creator<Cart> CREATOR = new Creator<Cart>() {
        @Override
        public Cart createFromParcel(Parcel source) {
            return new Cart(source);
        }

        @Override
        public Cart[] newArray(int size) {
            // Only allocates an array of the given size filled with nulls, for typed-array reads.
            return new Cart[size];
        }
    };

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getApply_name() {
        return apply_name;
    }

    public void setApply_name(String apply_name) {
        this.apply_name = apply_name;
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

    public List<GuigeBean> getGuige() {
        return guige;
    }

    public void setGuige(List<GuigeBean> guige) {
        this.guige = guige;
    }

    /**
     * One cart line. It holds the ids that tie it to a store, a product and a spec, the product
     * name, an int count and a copy of the chosen spec. That copy travels inside the line's
     * Parcel.
     */
    public static class GuigeBean implements Parcelable {
        /**
         * Checked in the cart.
         */
        public boolean selected;

        private String id;
        private String apply_id;
        private String product_id;
        private String kind_id;
        private String p_name;
        /**
         * An int here, while KindBean keeps its own number as a String; the two are separate
         * values.
         */
        private int number;
        private GoodsItem.KindBean kind;

        public GuigeBean() {
        }

        /**
         * Reads in the same order as writeToParcel below; the spec comes just before the selected
         * byte.
         */
        protected GuigeBean(Parcel in) {
            id = in.readString();
            apply_id = in.readString();
            product_id = in.readString();
            kind_id = in.readString();
            p_name = in.readString();
            number = in.readInt();
            // writeParcelable stores the class name before the spec's fields, so the read needs
            // KindBean's class loader to find the class; a null kind written this way reads back
            // as null.
            kind = in.readParcelable(GoodsItem.KindBean.class.getClassLoader());
            selected = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(apply_id);
            dest.writeString(product_id);
            dest.writeString(kind_id);
            dest.writeString(p_name);
            dest.writeInt(number);
            // Hands the same flags on to KindBean's own writeToParcel.
            dest.writeParcelable(kind, flags);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GuigeBean> CREATOR = new Creator<GuigeBean>() {
            @Override
            public GuigeBean createFromParcel(Parcel source) {
                return new GuigeBean(source);
            }

            @Override
            public GuigeBean[] newArray(int size) {
                return new GuigeBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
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

        public String getP_name() {
            return p_name;
        }

        public void setP_name(String p_name) {
            this.p_name = p_name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public GoodsItem.KindBean getKind() {
            return kind;
        }

        public void setKind(GoodsItem.KindBean kind) {
            this.kind = kind;
        }
    }
}
