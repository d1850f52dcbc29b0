package com.sj.shijie.bean;

/**
 * One block of a product description: conType 0 is text, 1 an image path.
 */
public class GoodsDes {
    public GoodsDes() {
    }

    public GoodsDes(String content, int conType) {
        this.content = content;
        this.conType = conType;
    }

    private String content;
    private int conType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getConType() {
        return conType;
    }

    public void setConType(int conType) {
        this.conType = conType;
    }
}
