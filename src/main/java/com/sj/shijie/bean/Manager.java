/*
 * Holds one store manager's row: an id, an avatar, a nickname and a mobile number. All four are
 * strings with plain getters and setters and no logic.
 */
package com.sj.shijie.bean;

/**
 * A manager of the user's store; um_id is the manager's user id.
 */
public class Manager {
    private String um_id;
    private String avatar;
    private String nickname;
    /**
     * The mobile number is text, so leading zeros are kept.
     */
    private String mobile;

    public String getUm_id() {
        return um_id;
    }

    public void setUm_id(String um_id) {
        this.um_id = um_id;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
