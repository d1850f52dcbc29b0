/*
 * Holds another user's name, avatar, follow flag and three counters as plain fields with getters
 * and setters.
 */
package com.sj.shijie.bean;

/**
 * Another user's public page (api/consult/getcenter): fans (focuscount), follows (tofocuscount),
 * likes.
 */
public class UserCenter {
    private String nickname;
    private String avatar;
    /**
     * is_focus is an int flag that stays 0 until set.
     */
    private int is_focus;
    /**
     * The counts are ints that default to 0, and the class never adjusts them when is_focus
     * changes, so they change only through their setters.
     */
    private int likecount;
    private int focuscount;
    private int tofocuscount;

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

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public int getLikecount() {
        return likecount;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public int getFocuscount() {
        return focuscount;
    }

    public void setFocuscount(int focuscount) {
        this.focuscount = focuscount;
    }

    public int getTofocuscount() {
        return tofocuscount;
    }

    public void setTofocuscount(int tofocuscount) {
        this.tofocuscount = tofocuscount;
    }
}
