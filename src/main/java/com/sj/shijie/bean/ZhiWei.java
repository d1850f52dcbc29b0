/*
 * Holds one job posting and makes it Parcelable. writeToParcel writes all twenty-four fields in
 * declaration order, using writeInt, writeString or writeDouble by type. The Parcel constructor
 * reads them back with the matching readInt, readString or readDouble in the same order, and
 * CREATOR links the two. Any field that is added, removed or reordered must change both methods
 * together, or later fields will be read from the wrong bytes.
 */
package com.sj.shijie.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A job posting. id 0 means a new one; job_status 1 full-time, 2 part-time; city is "city-
 * district"; status "normal" when open; is_apply 1 when the user applied.
 */
public class ZhiWei implements Parcelable {
    /**
     * id is an int, so a freshly built posting is already 0 without a setter call.
     */
    private int id;
    private String user_id;
    private String job_name;
    /**
     * job_type and job_second_type are two text levels, and no link between them is checked.
     */
    private String job_type;
    private String job_second_type;
    /**
     * job_status is an int, and values other than 1 and 2 are stored and parcelled as given.
     */
    private int job_status;
    private int count;
    /**
     * salary and salary_settlement are free text, so no numeric range is enforced here.
     */
    private String salary;
    private String salary_settlement;
    private String job_years;
    private String educational;
    private String jod_treatment;
    private String job_duty;
    private String linkman;
    private String tel;
    /**
     * city holds both parts in one string, and this class does not split it.
     */
    private String city;
    private String address;
    /**
     * lat and lon are doubles that default to 0.0, so a posting without a position sits at 0,0
     * rather than being null.
     */
    private double lat;
    private double lon;
    private String avatar;
    private String nickname;
    private String createtime;
    /**
     * status is text and is null until set, not "normal".
     */
    private String status;
    /**
     * is_apply is an int, so a posting built without it counts as not applied.
     */
    private int is_apply;

    public ZhiWei() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and each read type must
     * match its write, for example readInt for id and readDouble for lat.
     */
    protected ZhiWei(Parcel in) {
        id = in.readInt();
        user_id = in.readString();
        job_name = in.readString();
        job_type = in.readString();
        job_second_type = in.readString();
        job_status = in.readInt();
        count = in.readInt();
        salary = in.readString();
        salary_settlement = in.readString();
        job_years = in.readString();
        educational = in.readString();
        jod_treatment = in.readString();
        job_duty = in.readString();
        linkman = in.readString();
        tel = in.readString();
        city = in.readString();
        address = in.readString();
        // These are two doubles in a row, so swapping lat and lon here alone would silently swap
        // the posting's coordinates.
        lat = in.readDouble();
        lon = in.readDouble();
        avatar = in.readString();
        nickname = in.readString();
        createtime = in.readString();
        status = in.readString();
        is_apply = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in declaration order, which is the order the Parcel constructor relies on.
        dest.writeInt(id);
        dest.writeString(user_id);
        dest.writeString(job_name);
        dest.writeString(job_type);
        dest.writeString(job_second_type);
        dest.writeInt(job_status);
        dest.writeInt(count);
        dest.writeString(salary);
        dest.writeString(salary_settlement);
        dest.writeString(job_years);
        dest.writeString(educational);
        dest.writeString(jod_treatment);
        dest.writeString(job_duty);
        dest.writeString(linkman);
        dest.writeString(tel);
        dest.writeString(city);
        dest.writeString(address);
        // lat is written before lon, matching the order of the reads in the Parcel constructor.
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(avatar);
        dest.writeString(nickname);
        dest.writeString(createtime);
        dest.writeString(status);
        dest.writeInt(is_apply);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Rebuilds a ZhiWei from a Parcel through the protected constructor, and newArray makes typed
     * arrays of postings.
     */
    public static final Creator<ZhiWei> CREATOR = new Creator<ZhiWei>() {
        @Override
        public ZhiWei createFromParcel(Parcel source) {
            return new ZhiWei(source);
        }

        @Override
        public ZhiWei[] newArray(int size) {
            return new ZhiWei[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getJob_type() {
        return job_type;
    }

    public void setJob_type(String job_type) {
        this.job_type = job_type;
    }

    public String getJob_second_type() {
        return job_second_type;
    }

    public void setJob_second_type(String job_second_type) {
        this.job_second_type = job_second_type;
    }

    public int getJob_status() {
        return job_status;
    }

    public void setJob_status(int job_status) {
        this.job_status = job_status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSalary_settlement() {
        return salary_settlement;
    }

    public void setSalary_settlement(String salary_settlement) {
        this.salary_settlement = salary_settlement;
    }

    public String getJob_years() {
        return job_years;
    }

    public void setJob_years(String job_years) {
        this.job_years = job_years;
    }

    public String getEducational() {
        return educational;
    }

    public void setEducational(String educational) {
        this.educational = educational;
    }

    public String getJod_treatment() {
        return jod_treatment;
    }

    public void setJod_treatment(String jod_treatment) {
        this.jod_treatment = jod_treatment;
    }

    public String getJob_duty() {
        return job_duty;
    }

    public void setJob_duty(String job_duty) {
        this.job_duty = job_duty;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public int getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(int is_apply) {
        this.is_apply = is_apply;
    }
}
