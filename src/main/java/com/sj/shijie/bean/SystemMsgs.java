/*
 * Holds one system message and makes it Parcelable. writeToParcel writes title, content,
 * createtime and flag in that order, the Parcel constructor reads them back in the same order, and
 * CREATOR builds instances and arrays from a Parcel.
 */
package com.sj.shijie.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A system message; flag 1 means read.
 */
public class SystemMsgs implements Parcelable {
    private String title;
    private String content;
    private String createtime;
    /**
     * flag is an int that stays 0 until set, so a new message does not read as read.
     */
    private int flag;

    public SystemMsgs() {
    }

    /**
     * The read order must match writeToParcel exactly, and the last read is an int to match the
     * writeInt.
     */
    protected SystemMsgs(Parcel in) {
        title = in.readString();
        content = in.readString();
        createtime = in.readString();
        flag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(createtime);
        dest.writeInt(flag);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<SystemMsgs> CREATOR = new Creator<SystemMsgs>() {
        @Override
        public SystemMsgs createFromParcel(Parcel source) {
            return new SystemMsgs(source);
        }

        @Override
        public SystemMsgs[] newArray(int size) {
            return new SystemMsgs[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
