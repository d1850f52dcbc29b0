package com.sj.shijie.bean;

import android.location.Location;

/**
 * Holds the latest location fix for screens that share it.
 */
public class AppSingleton {
    private static final AppSingleton INSTANCE = new AppSingleton();

    public static AppSingleton getInstance() {
        return INSTANCE;
    }

    private Location location;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
