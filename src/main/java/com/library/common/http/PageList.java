package com.library.common.http;

/**
 * A page of a list reply; list stays raw JSON text for the parser to read as List<T>.
 */
public class PageList<T> {
    private String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }
}
