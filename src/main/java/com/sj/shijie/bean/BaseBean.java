package com.sj.shijie.bean;

import java.util.List;

/**
 * Generic id/name item (categories, options); data holds second-level items.
 */
public class BaseBean {
    /**
     * Selection flag kept by filter and option lists.
     */
    public boolean selected;

    public BaseBean() {
    }

    public BaseBean(String name) {
        this.name = name;
    }

    /**
     * Label/value rows pass the label as id and the value as name.
     */
    public BaseBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    private String id;
    private String name;
    private List<BaseBean> data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BaseBean> getData() {
        return data;
    }

    public void setData(List<BaseBean> data) {
        this.data = data;
    }

    /**
     * Text the option pickers show.
     */
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return getPickerViewText();
    }
}
