package com.library.base.base;

/**
 * State of a screen's request for its load page: -1 error, 0 loading, 1 success, 2 empty.
 */
public class HttpResult {
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
