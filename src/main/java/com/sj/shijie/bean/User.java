package com.sj.shijie.bean;

import android.text.TextUtils;

import com.library.common.sharedpreference.SharedUtils;
import com.library.common.utils.TimeUtil;

/**
 * The signed-in user (api/token/check). money is the balance and total the income; apply_id is
 * the own store, manger_apply_id a store the user manages; kefu_* is the service account to chat
 * with; starttime/endtime bound the flash sale; city, address, lat and lon are the user's own
 * place.
 */
public class User {
    private static volatile User instance;

    /**
     * The signed-in user, filled by init after api/token/check or a sign-in.
     */
    public static User getInstance() {
        if (instance == null) {
            synchronized (User.class) {
                if (instance == null) {
                    instance = new User();
                }
            }
        }
        return instance;
    }

    /**
     * Copies a user from the server into the singleton. The token stays where the sign-in saved
     * it (SharedUtils "token"), so a late answer can't bring back a token that signing out cleared.
     */
    public void init(User user) {
        if (user == null) {
            return;
        }
        id = user.id;
        mobile = user.mobile;
        nickname = user.nickname;
        avatar = user.avatar;
        money = user.money;
        total = user.total;
        moneypassword = user.moneypassword;
        apply_id = user.apply_id;
        manger_apply_id = user.manger_apply_id;
        kefu_id = user.kefu_id;
        kefu_nickname = user.kefu_nickname;
        kefu_avatar = user.kefu_avatar;
        city = user.city;
        address = user.address;
        lat = user.lat;
        lon = user.lon;
        starttime = user.starttime;
        endtime = user.endtime;
    }

    /**
     * For the singleton this is the saved token, so signing out (SharedUtils.clear) ends it.
     */
    public String getToken() {
        return this == instance ? SharedUtils.getString("token") : token;
    }

    public void setToken(String token) {
        this.token = token;
        if (this == instance) {
            SharedUtils.put("token", token);
        }
    }

    /**
     * True while now lies in the flash-sale window [starttime, endtime] (Constant.PATTERN).
     */
    public boolean isInMiaoShaDate() {
        if (TextUtils.isEmpty(starttime) || TextUtils.isEmpty(endtime)) {
            return false;
        }
        long now = System.currentTimeMillis();
        return now >= TimeUtil.getStringToDate(starttime, Constant.PATTERN)
                && now <= TimeUtil.getStringToDate(endtime, Constant.PATTERN);
    }

    private String token;
    private String id;
    private String mobile;
    private String nickname;
    private String avatar;
    private String money;
    private String total;
    private String moneypassword;
    private String apply_id;
    private String manger_apply_id;
    private String kefu_id;
    private String kefu_nickname;
    private String kefu_avatar;
    private String city;
    private String address;
    private String lat;
    private String lon;
    private String starttime;
    private String endtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMoneypassword() {
        return moneypassword;
    }

    public void setMoneypassword(String moneypassword) {
        this.moneypassword = moneypassword;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getManger_apply_id() {
        return manger_apply_id;
    }

    public void setManger_apply_id(String manger_apply_id) {
        this.manger_apply_id = manger_apply_id;
    }

    public String getKefu_id() {
        return kefu_id;
    }

    public void setKefu_id(String kefu_id) {
        this.kefu_id = kefu_id;
    }

    public String getKefu_nickname() {
        return kefu_nickname;
    }

    public void setKefu_nickname(String kefu_nickname) {
        this.kefu_nickname = kefu_nickname;
    }

    public String getKefu_avatar() {
        return kefu_avatar;
    }

    public void setKefu_avatar(String kefu_avatar) {
        this.kefu_avatar = kefu_avatar;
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

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
