/*
 * Holds one conversation row for the message list and turns its last message into display text.
 * getContentString uses the numeric state to pick a short placeholder for image and voice
 * messages, and otherwise returns the stored content.
 */
package com.sj.shijie.bean;

/**
 * A conversation in the message list: to_id, needName and needavatar describe the other person;
 * flag 1 means read.
 */
public class MsgRecord {
    private String to_id;
    private String needName;
    private String needavatar;
    private String content;
    /**
     * The kind of the last message, which getContentString switches on.
     */
    private int state;
    private String createtime;
    /**
     * Separate from state: state gives the kind of message, flag the read mark.
     */
    private int flag;

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public String getNeedName() {
        return needName;
    }

    public void setNeedName(String needName) {
        this.needName = needName;
    }

    public String getNeedavatar() {
        return needavatar;
    }

    public void setNeedavatar(String needavatar) {
        this.needavatar = needavatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    /**
     * Last message as shown in the conversation list (state 1 text, 2 image, 3 voice).
     */
    public String getContentString() {
        // Example: state 2 gives "[图片]" and state 3 gives "[语音]", whatever content holds. State 1,
        // 0 or any other value returns content, which may be null.
        switch (state) {
            case 2:
                return "[图片]";
            case 3:
                return "[语音]";
            default:
                return content;
        }
    }
}
