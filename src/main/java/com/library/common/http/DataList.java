/*
 * Plain holder for one string field, data_list, with its getter and setter.
 */
package com.library.common.http;

public class DataList {
    private String data_list;

    public String getData_list() {
        return data_list;
    }

    public void setData_list(String data_list) {
        this.data_list = data_list;
    }
}
