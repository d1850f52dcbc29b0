/*
 * Holds one record of listing data: coordinates, address, floor and layout fields, price and area
 * strings, contact and poster fields, and a status. Beyond plain accessors, it turns the
 * estate_type code into a label and implements Parcelable so a record can be passed between
 * Android components. writeToParcel and the Parcel constructor form a pair that must keep the same
 * field order, and CREATOR is what the platform uses to rebuild instances from that stream.
 */
package com.sj.shijie.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FangChan implements Parcelable {

    private int id;
    private int type;
    /**
     * This code is read by getEstate_typeString; only 1, 2 and 3 have labels there.
     */
    private int estate_type;
    private int gender;
    private int floor;
    private int total_floor;
    private double lon;
    private double lat;
    private String city;
    private String address;
    private String estate_name;
    private String house_type;
    private String toward;
    private String fitment;
    /**
     * Kept as an int code rather than a boolean. It travels through the parcel with
     * writeInt/readInt, between fitment and house_age.
     */
    private int has_elevator;
    private String house_age;
    /**
     * Money and area values are held as Strings, so no parsing, unit or rounding is applied
     * anywhere in this class.
     */
    private String allmoney;
    private String acreage;
    private String rent;
    private String rent_deposit;
    private String description;
    private String linkman;
    private String tel;
    /**
     * Stored as one String; this class does no splitting of it.
     */
    private String pic_paths;
    private String nickname;
    private String avatar;
    private String user_id;
    private String status;

    private String createtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEstate_type() {
        return estate_type;
    }

    /**
     * Maps code 1, 2 or 3 to a fixed label. Any other value, including the 0 of a freshly built
     * instance, yields an empty string, never null, so callers can show the result directly.
     */
    public String getEstate_typeString() {
        switch (estate_type) {
            case 1:
                return "商铺";
            case 2:
                return "写字楼";
            case 3:
                return "个人";
            default:
                return "";
        }

    }


    public void setEstate_type(int estate_type) {
        this.estate_type = estate_type;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getTotal_floor() {
        return total_floor;
    }

    public void setTotal_floor(int total_floor) {
        this.total_floor = total_floor;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEstate_name() {
        return estate_name;
    }

    public void setEstate_name(String estate_name) {
        this.estate_name = estate_name;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getToward() {
        return toward;
    }

    public void setToward(String toward) {
        this.toward = toward;
    }

    public String getFitment() {
        return fitment;
    }

    public void setFitment(String fitment) {
        this.fitment = fitment;
    }

    public int getHas_elevator() {
        return has_elevator;
    }

    public void setHas_elevator(int has_elevator) {
        this.has_elevator = has_elevator;
    }

    public String getHouse_age() {
        return house_age;
    }

    public void setHouse_age(String house_age) {
        this.house_age = house_age;
    }

    public String getAllmoney() {
        return allmoney;
    }

    public void setAllmoney(String allmoney) {
        this.allmoney = allmoney;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getRent() {
        return rent;
    }

    public void setRent(String rent) {
        this.rent = rent;
    }

    public String getRent_deposit() {
        return rent_deposit;
    }

    public void setRent_deposit(String rent_deposit) {
        this.rent_deposit = rent_deposit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPic_paths() {
        return pic_paths;
    }

    public void setPic_paths(String pic_paths) {
        this.pic_paths = pic_paths;
    }

    /**
     * Leaves numeric fields at 0 and String fields null until the setters run.
     */
    public FangChan() {
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel carries no field names,
     * so a mismatch, such as swapping has_elevator with house_age, makes every later read take the
     * wrong bytes or type.
     */
    protected FangChan(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        estate_type = in.readInt();
        gender = in.readInt();
        floor = in.readInt();
        total_floor = in.readInt();
        lon = in.readDouble();
        lat = in.readDouble();
        city = in.readString();
        address = in.readString();
        estate_name = in.readString();
        house_type = in.readString();
        toward = in.readString();
        fitment = in.readString();
        has_elevator = in.readInt();
        house_age = in.readString();
        allmoney = in.readString();
        acreage = in.readString();
        rent = in.readString();
        rent_deposit = in.readString();
        description = in.readString();
        linkman = in.readString();
        tel = in.readString();
        pic_paths = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        user_id = in.readString();
        status = in.readString();
        createtime = in.readString();
    }

    /**
     * Writes six ints, the two coordinates, six Strings, has_elevator, then fourteen Strings. Null
     * Strings are written as null markers and read back as null. Adding a field means adding it at
     * the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(estate_type);
        dest.writeInt(gender);
        dest.writeInt(floor);
        dest.writeInt(total_floor);
        dest.writeDouble(lon);
        dest.writeDouble(lat);
        dest.writeString(city);
        dest.writeString(address);
        dest.writeString(estate_name);
        dest.writeString(house_type);
        dest.writeString(toward);
        dest.writeString(fitment);
        dest.writeInt(has_elevator);
        dest.writeString(house_age);
        dest.writeString(allmoney);
        dest.writeString(acreage);
        dest.writeString(rent);
        dest.writeString(rent_deposit);
        dest.writeString(description);
        dest.writeString(linkman);
        dest.writeString(tel);
        dest.writeString(pic_paths);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(user_id);
        dest.writeString(status);
        dest.writeString(createtime);
    }

    /**
     * The platform looks up this public static field named CREATOR to rebuild a FangChan from a
     * parcel. createFromParcel delegates to the protected constructor.
     */
    @SuppressWarnings("unused")
    public static final Creator<FangChan> CREATOR = new Creator<FangChan>() {
        @Override
        public FangChan createFromParcel(Parcel in) {
            return new FangChan(in);
        }

        @Override
        public FangChan[] newArray(int size) {
            return new FangChan[size];
        }
    };
}
