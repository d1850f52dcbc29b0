/*
 * Holds one comment row: the author's avatar and nickname, the comment text and when it was made.
 * All four are strings with plain getters and setters.
 */
package com.sj.shijie.bean;

/**
 * A comment under an article (api/consult/getallcomment).
 */
public class DynamicAppraise {
    private String avatar;
    private String nickname;
    private String content;
    /**
     * The time is kept as text as received; nothing here parses or formats it.
     */
    private String createtime;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
