/*
 * Holds an upload's picture path, a v_path and an int fileId, and builds a full image address from
 * the picture path.
 */
package com.sj.shijie.bean;

import com.library.common.http.Url;

public class UpImg {
    private String pic_path;

    public UpImg(String pic_path) {
        this.pic_path = pic_path;
    }

    public UpImg() {

    }


    public String getPic_path() {
        return pic_path;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    public String getV_path() {
        return v_path;
    }

    public void setV_path(String v_path) {
        this.v_path = v_path;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    private String v_path;
    private int fileId;

    /**
     * A pic_path that contains http anywhere is returned as is; any other path is prefixed with
     * Url.baseUrlImg. The no-argument constructor leaves pic_path null, and contains then throws
     * NullPointerException.
     */
    public String getWholePic_path() {
        if (pic_path.contains("http")) {
            return pic_path;
        } else {
            return Url.baseUrlImg + pic_path;
        }
    }

}
