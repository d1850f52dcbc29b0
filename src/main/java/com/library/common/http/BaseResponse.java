package com.library.common.http;

/**
 * The server's reply {code, msg, data}; data stays raw JSON text for the parsers to read as T.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
