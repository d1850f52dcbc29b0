package com.sj.shijie.bean;

/**
 * A row of a follow list: user_id follows to_id. isfocus is 1 when the signed-in user follows
 * this person; attentionall and focusall are their follow and fan counts.
 */
public class FocusAndFans {
    private String user_id;
    private String to_id;
    private String avatar;
    private String nickname;
    private int isfocus;
    private int attentionall;
    private int focusall;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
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

    public int getIsfocus() {
        return isfocus;
    }

    public void setIsfocus(int isfocus) {
        this.isfocus = isfocus;
    }

    public int getAttentionall() {
        return attentionall;
    }

    public void setAttentionall(int attentionall) {
        this.attentionall = attentionall;
    }

    public int getFocusall() {
        return focusall;
    }

    public void setFocusall(int focusall) {
        this.focusall = focusall;
    }
}
