/*
 * One store review with author, time, text, a star rating and a comma-joined image string.
 * getImageList expands that string into UpImg entries.
 */
package com.sj.shijie.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A customer review of a store (api/merchant/getapplyremake).
 */
public class Appraise {
    private String avatar;
    private String nickname;
    private String createtime;
    private String content;
    /**
     * Raw comma-separated paths; getImageList splits them again on every call.
     */
    private String images;
    /**
     * A float, so fractional star values can be held.
     */
    private float star;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    /**
     * images is a comma-separated list of relative paths; null or empty gives an empty list.
     */
    public List<UpImg> getImageList() {
        List<UpImg> list = new ArrayList<>();
        if (images != null) {
            // split keeps empty parts between commas, so "a.jpg,,b.jpg" yields an empty middle
            // part, and "" yields one empty part; the check below skips both.
            for (String url : images.split(",")) {
                if (!url.isEmpty()) {
                    // Each path is passed to UpImg unchanged.
                    list.add(new UpImg(url));
                }
            }
        }
        return list;
    }
}
