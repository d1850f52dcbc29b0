/*
 * Holds one delivery address and lets it pass between screens as a Parcelable. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. Any field that is
 * added or moved must therefore change in both places together. The no-argument constructor leaves
 * the fields to be filled in through the setters.
 */
package com.sj.shijie.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the signed-in user (api/my/getaddres). defaultdata 1 marks the default
 * one.
 */
public class Address implements Parcelable {
    private String id;
    private String name;
    private String tel;
    private String city;
    private String addres;
    private double lat;
    private double lon;
    /**
     * Kept as an int rather than a boolean, so it is parcelled with writeInt.
     */
    private int defaultdata;

    public Address() {
    }

    /**
     * Reads five strings, then two doubles, then one int, matching writeToParcel; any mismatch
     * shifts every later field.
     */
    protected Address(Parcel in) {
        id = in.readString();
        name = in.readString();
        tel = in.readString();
        city = in.readString();
        addres = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        defaultdata = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(tel);
        dest.writeString(city);
        dest.writeString(addres);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeInt(defaultdata);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild an Address from a parcel.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            // Creates typed arrays for parcelled addresses; the elements start as null.
            return new Address[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddres() {
        return addres;
    }

    public void setAddres(String addres) {
        this.addres = addres;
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

    public int getDefaultdata() {
        return defaultdata;
    }

    public void setDefaultdata(int defaultdata) {
        this.defaultdata = defaultdata;
    }
}
