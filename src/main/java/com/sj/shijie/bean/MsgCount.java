/*
 * Holds three int counters, sys_order, message and comment, each 0 until set, with plain
 * accessors.
 */
package com.sj.shijie.bean;

public class MsgCount {

    private int sys_order;
    private int message;
    private int comment;

    public int getSys_order() {
        return sys_order;
    }

    public void setSys_order(int sys_order) {
        this.sys_order = sys_order;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }
}
