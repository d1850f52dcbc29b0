/*
 * Holds one map cluster element. Its position, title, bitmap and store id are set once in the
 * constructor and read through getters, and getPosition is what ClusterItem uses to place it.
 */
package com.sj.shijie.ui.maplive;

import android.graphics.Bitmap;

import com.amap.api.maps.model.LatLng;

/**
 *
 * Cluster被点击的单个元素对象类，每个需要展示在地图上的元素必须已实现ClusterItem 接口
 */
public class RegionItem implements ClusterItem {
    private LatLng mLatLng;
    private Bitmap mBitmap;
    private String storeId;
    private String mTitle;

    public String getStoreId() {
        return storeId;
    }

    public RegionItem(LatLng latLng,String title,Bitmap bitmap,String storeId) {
        mLatLng = latLng;
        mTitle = title;
        mBitmap = bitmap;
        this.storeId = storeId;
    }

    @Override
    public LatLng getPosition() {
        return mLatLng;
    }

    public String getTitle() {
        return mTitle;
    }

    public Bitmap getmBitmap() {
        return mBitmap;
    }
}
