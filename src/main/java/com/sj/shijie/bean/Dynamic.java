/*
 * Holds one content record, plus comment and information-view fields, and lets it travel between
 * Android components as a Parcel. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order with matching types, since a Parcel carries no field names. CREATOR is
 * the hook Android uses to rebuild the object. getImageList turns the comma-joined images string
 * into UpImg items for the image adapters.
 */
package com.sj.shijie.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Dynamic implements Parcelable {


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: each one must match the read at the same
        // step in Dynamic(Parcel). For example, typedata is the third value and must be read third
        // with readInt. A new field has to be added at the same spot in both methods.
        dest.writeString(this.id);
        dest.writeString(this.user_id);
        dest.writeInt(this.typedata);
        dest.writeString(this.category_id);
        dest.writeString(this.title);
        dest.writeString(this.images);
        dest.writeInt(this.flagdata);
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        dest.writeString(this.nickname);
        dest.writeString(this.mobile);
        dest.writeString(this.avatar);
        dest.writeString(this.commentnickname);
        dest.writeString(this.commentavatar);
        dest.writeString(this.comment);
        dest.writeString(this.commenttime);
        dest.writeString(this.webname);
        dest.writeString(this.coverimg);
        dest.writeInt(this.isfocus);
        dest.writeInt(this.islike);
        dest.writeInt(this.iscollect);
        dest.writeInt(this.likecount);
        dest.writeInt(this.collectcount);
        dest.writeInt(this.commentcount);
        dest.writeInt(this.flag);
    }

    public Dynamic() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them; a mismatch shifts every
     * later value into the wrong field or reads an int where a string was written.
     */
    protected Dynamic(Parcel in) {
        this.id = in.readString();
        this.user_id = in.readString();
        this.typedata = in.readInt();
        this.category_id = in.readString();
        this.title = in.readString();
        this.images = in.readString();
        this.flagdata = in.readInt();
        this.content = in.readString();
        this.createtime = in.readString();
        this.nickname = in.readString();
        this.mobile = in.readString();
        this.avatar = in.readString();
        this.commentnickname = in.readString();
        this.commentavatar = in.readString();
        this.comment = in.readString();
        this.commenttime = in.readString();
        this.webname = in.readString();
        this.coverimg = in.readString();
        this.isfocus = in.readInt();
        this.islike = in.readInt();
        this.iscollect = in.readInt();
        this.likecount = in.readInt();
        this.collectcount = in.readInt();
        this.commentcount = in.readInt();
        this.flag = in.readInt();
    }

    /**
     * Android looks up this field by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<Dynamic> CREATOR = new Creator<Dynamic>() {
        @Override
        public Dynamic createFromParcel(Parcel source) {
            return new Dynamic(source);
        }

        @Override
        public Dynamic[] newArray(int size) {
            // Returns an array of nulls, which the framework then fills.
            return new Dynamic[size];
        }
    };

    /**
     * 资讯字段
     */
    private int flag;
    private String coverimg;
    private String webname;
    private String commenttime;
    private String commentnickname;
    private String commentavatar;
    private String comment;
    /**
     * islike and iscollect are ints, not booleans, so they travel through writeInt and readInt
     * like the other int fields; a fresh instance holds 0.
     */
    private int islike;
    private int iscollect;



    private String id;
    private String user_id;
    private int typedata;
    private String category_id;
    private String title;
    private String images;
    private int flagdata;
    private String content;
    private String createtime;

    private String nickname;
    private String mobile;
    private String avatar;
    private int isfocus;
    private int likecount;
    private int collectcount;
    private int commentcount;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getCoverimg() {
        return coverimg;
    }

    public void setCoverimg(String coverimg) {
        this.coverimg = coverimg;
    }

    public String getWebname() {
        return webname;
    }

    public void setWebname(String webname) {
        this.webname = webname;
    }

    public String getCommenttime() {
        return commenttime;
    }

    public void setCommenttime(String commenttime) {
        this.commenttime = commenttime;
    }

    public String getCommentnickname() {
        return commentnickname;
    }

    public void setCommentnickname(String commentnickname) {
        this.commentnickname = commentnickname;
    }

    public String getCommentavatar() {
        return commentavatar;
    }

    public void setCommentavatar(String commentavatar) {
        this.commentavatar = commentavatar;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getIslike() {
        return islike;
    }

    public void setIslike(int islike) {
        this.islike = islike;
    }

    public int getIscollect() {
        return iscollect;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getTypedata() {
        return typedata;
    }

    public void setTypedata(int typedata) {
        this.typedata = typedata;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getFlagdata() {
        return flagdata;
    }

    public void setFlagdata(int flagdata) {
        this.flagdata = flagdata;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIsfocus() {
        return isfocus;
    }

    public void setIsfocus(int isfocus) {
        this.isfocus = isfocus;
    }

    public int getLikecount() {
        return likecount;
    }

    public void setLikecount(int likecount) {
        this.likecount = likecount;
    }

    public int getCollectcount() {
        return collectcount;
    }

    public void setCollectcount(int collectcount) {
        this.collectcount = collectcount;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    /**
     * Builds a new list on each call, with one UpImg per comma-separated entry of images; for
     * "a.jpg,b.jpg" it returns two items wrapping a.jpg and b.jpg. images must be non-null, or
     * split throws a NullPointerException. Changing the returned list does not touch images.
     */
    public List<UpImg> getImageList() {
        List<UpImg> upImgList = new ArrayList<>();
        // String.split drops trailing empty entries, so "a.jpg," yields a single item.
        String[] arr = images.split(",");
        for (String url : arr) {
            upImgList.add(new UpImg(url));
        }
        return upImgList;
    }
}
