/*
 * Holds a name, a value and a handle flag for one settings row, and the two-argument constructor
 * delegates to the three-argument one.
 */
package com.sj.shijie.bean;

/**
 * A row of the settings list.
 */
public class SettingBean {
    /**
     * Defaults handle to true, so rows built with this constructor count as actionable rows with
     * an arrow.
     */
    public SettingBean(String name, String value) {
        this(name, value, true);
    }

    /**
     * handle false rows are information only and show no arrow.
     */
    public SettingBean(String name, String value, boolean handle) {
        this.name = name;
        this.value = value;
        this.handle = handle;
    }

    /**
     * The fields are declared after the constructors, and all three stay mutable through their
     * setters.
     */
    private String name;
    private String value;
    private boolean handle;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isHandle() {
        return handle;
    }

    public void setHandle(boolean handle) {
        this.handle = handle;
    }
}
