/*
 * Describes a category tree node and makes it Parcelable. writeToParcel writes the five fields in
 * a fixed order, the Parcel constructor reads them back in the same order, and CREATOR ties the
 * two together. child nests further StoreType objects, which are written and read recursively
 * through the same CREATOR.
 */
package com.sj.shijie.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A store category; child holds its second-level categories.
 */
public class StoreType implements Parcelable {
    private String id;
    private String parent_id;
    private String name;
    private String image;
    private List<StoreType> child;

    public StoreType() {
    }

    /**
     * Each read must mirror writeToParcel field by field, because swapping two reads would put
     * values into the wrong fields.
     */
    protected StoreType(Parcel in) {
        id = in.readString();
        parent_id = in.readString();
        name = in.readString();
        image = in.readString();
        // Recurses through CREATOR for each child, and a null list written by writeTypedList comes
        // back as null, not as an empty list.
        child = in.createTypedArrayList(StoreType.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(parent_id);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeTypedList(child);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<StoreType> CREATOR = new Creator<StoreType>() {
        @Override
        public StoreType createFromParcel(Parcel source) {
            return new StoreType(source);
        }

        @Override
        public StoreType[] newArray(int size) {
            return new StoreType[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<StoreType> getChild() {
        return child;
    }

    public void setChild(List<StoreType> child) {
        this.child = child;
    }
}
