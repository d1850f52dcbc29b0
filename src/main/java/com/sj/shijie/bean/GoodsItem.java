/*
 * Models one product with its store details and a list of specs, and moves it between Android
 * components as a Parcel. GoodsItem writes its string and int fields in a fixed order, then the
 * KindBean list through KindBean.CREATOR. The Parcel constructor must read them back in that exact
 * order. KindBean keeps each spec's prices, stock and special-offer values. Its getShowPrice and
 * getShowCount methods choose which of these values to use.
 */
package com.sj.shijie.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A product of a store with its specs (kind). state "0" means taken off sale; main_images is a
 * comma-separated path list and des_images a JSON array of GoodsDes.
 */
public class GoodsItem implements Parcelable {
    private String id;
    private String user_id;
    private String apply_id;
    private String apply_name;
    private String apply_image;
    private String name;
    /**
     * Kept as the raw comma-separated text; nothing in this class splits it, so callers do the
     * splitting.
     */
    private String main_images;
    /**
     * Raw JSON text; no parsing happens here, so callers turn it into GoodsDes items themselves.
     */
    private String des_images;
    /**
     * A String, so the off-sale check compares text, not a number.
     */
    private String state;
    /**
     * The same three store flags as Cart, carried on each product and parceled with
     * writeInt/readInt.
     */
    private int is_doordata;
    private int is_disdata;
    private int is_epdata;
    /**
     * Can be null after parceling: writeTypedList(null) writes -1, and createTypedArrayList
     * returns null for it.
     */
    private List<KindBean> kind;

    public GoodsItem() {
    }

    /**
     * Reads fields in the order writeToParcel writes them. Inserting a field in one method but not
     * the other shifts every later value.
     */
    protected GoodsItem(Parcel in) {
        id = in.readString();
        user_id = in.readString();
        apply_id = in.readString();
        apply_name = in.readString();
        apply_image = in.readString();
        name = in.readString();
        main_images = in.readString();
        des_images = in.readString();
        state = in.readString();
        is_doordata = in.readInt();
        is_disdata = in.readInt();
        is_epdata = in.readInt();
        // Each spec is rebuilt by KindBean.CREATOR, which also reads its selected byte, so a spec
        // chosen before parceling stays chosen.
        kind = in.createTypedArrayList(KindBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(user_id);
        dest.writeString(apply_id);
        dest.writeString(apply_name);
        dest.writeString(apply_image);
        dest.writeString(name);
        dest.writeString(main_images);
        dest.writeString(des_images);
        dest.writeString(state);
        dest.writeInt(is_doordata);
        dest.writeInt(is_disdata);
        dest.writeInt(is_epdata);
        // Written last, to match the last read in the Parcel constructor.
        dest.writeTypedList(kind);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    /**
     * Parcel and Intent extras use this to rebuild GoodsItem objects and arrays of them.
     */
    public static final Creator<GoodsItem> CREATOR = new Creator<GoodsItem>() {
        @Override
        public GoodsItem createFromParcel(Parcel source) {
            return new GoodsItem(source);
        }

        @Override
        public GoodsItem[] newArray(int size) {
            return new GoodsItem[size];
        }
    };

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

    public String getApply_image() {
        return apply_image;
    }

    public void setApply_image(String apply_image) {
        this.apply_image = apply_image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMain_images() {
        return main_images;
    }

    public void setMain_images(String main_images) {
        this.main_images = main_images;
    }

    public String getDes_images() {
        return des_images;
    }

    public void setDes_images(String des_images) {
        this.des_images = des_images;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public List<KindBean> getKind() {
        return kind;
    }

    public void setKind(List<KindBean> kind) {
        this.kind = kind;
    }

    /**
     * One spec of a product. Price, cost and weight are kept as text, and stock is an int.
     */
    public static class KindBean implements Parcelable {
        /**
         * Chosen in the spec picker.
         */
        public boolean selected;

        private String id;
        private String product_id;
        private String name;
        private String images;
        /**
         * The prices are strings as sent. getShowPrice returns one of them unparsed, so any
         * arithmetic on it happens in callers.
         */
        private String price;
        private String cost;
        private String weight;
        private int stock;
        /**
         * Only getShowCount parses this string, and only when a special price is present.
         */
        private String attrprice;
        private String attrnumber;
        private String type;
        private String number;

        public KindBean() {
        }

        /**
         * Reads in writeToParcel's order and ends with the selected byte, so the picker's choice
         * survives the trip.
         */
        protected KindBean(Parcel in) {
            id = in.readString();
            product_id = in.readString();
            name = in.readString();
            images = in.readString();
            price = in.readString();
            cost = in.readString();
            weight = in.readString();
            stock = in.readInt();
            attrprice = in.readString();
            attrnumber = in.readString();
            type = in.readString();
            number = in.readString();
            // writeToParcel writes only 1 or 0, and any non-zero byte reads as true.
            selected = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(product_id);
            dest.writeString(name);
            dest.writeString(images);
            dest.writeString(price);
            dest.writeString(cost);
            dest.writeString(weight);
            dest.writeInt(stock);
            dest.writeString(attrprice);
            dest.writeString(attrnumber);
            dest.writeString(type);
            dest.writeString(number);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<KindBean> CREATOR = new Creator<KindBean>() {
            @Override
            public KindBean createFromParcel(Parcel source) {
                return new KindBean(source);
            }

            @Override
            public KindBean[] newArray(int size) {
                return new KindBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getAttrprice() {
            return attrprice;
        }

        public void setAttrprice(String attrprice) {
            this.attrprice = attrprice;
        }

        public String getAttrnumber() {
            return attrnumber;
        }

        public void setAttrnumber(String attrnumber) {
            this.attrnumber = attrnumber;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * A special price counts as present when it is non-null and non-empty; a string of spaces
         * still counts as present.
         */
        private boolean hasAttrPrice() {
            return attrprice != null && !attrprice.isEmpty();
        }

        /**
         * Price to charge: the flash-sale/special price when the spec has one, else the normal price.
         */
        public String getShowPrice() {
            // Example: attrprice "9.90" and price "12.00" give "9.90"; attrprice null or "" gives
            // "12.00". If both are missing, the result is price, which may be null.
            return hasAttrPrice() ? attrprice : price;
        }

        /**
         * Quantity that can be bought: the flash-sale/special quantity when the spec has a special
         * price, else the stock.
         */
        public int getShowCount() {
            // attrnumber is used only when a special price exists and attrnumber is non-empty. A
            // quantity without a special price is ignored: attrprice "" with attrnumber "5" and
            // stock 20 gives 20.
            if (hasAttrPrice() && attrnumber != null && !attrnumber.isEmpty()) {
                try {
                    // The value is trimmed first, so " 5 " gives 5. A negative value such as "-3"
                    // parses and is returned as -3.
                    return Integer.parseInt(attrnumber.trim());
                } catch (NumberFormatException e) {
                    // Text that is not a whole number, or is too large for an int, falls back to
                    // stock. For example "abc" or "99999999999" with stock 20 gives 20.
                    return stock;
                }
            }
            return stock;
        }
    }
}
