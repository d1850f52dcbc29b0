/*
 * Abstract listener base that keeps the expected result class and a request method string, both
 * set in the constructor; its response hook is private and empty.
 */
package com.library.common.http;

public abstract class BaseRequestListener<T> {

    private Class<T> clazz = null;
    private String requestMethod;

    public BaseRequestListener(Class<T> clss, String requestMethod) {
        clazz = clss;
        this.requestMethod = requestMethod;
    }

    private void onGetResponse(BaseResponse response) {
    }
}
