/*
 * Keeps one shared location tracker built on the AMap location client. init must run first: it
 * creates the client, sets high-accuracy mode with a 2000 ms interval and starts updates. Each
 * accepted fix is stored for getLocation and getLatLng, and is also posted as a LatLng on the
 * default EventBus. Screens can therefore either read the singleton or subscribe to the event.
 */
package com.sj.shijie.bean;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.library.common.YLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:地址定位
 */
public class MyLocation {

    private static MyLocation mMyLocation;

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    private AMapLocation location;
    private LatLng latLng;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    /**
     * Returns null until the first accepted fix arrives after init.
     */
    public AMapLocation getLocation() {
        return location;
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static MyLocation getInstance() {
        if (mMyLocation == null) {
            mMyLocation = new MyLocation();
        }
        return mMyLocation;
    }


    AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A fix is kept only when the error code is 0 and the district is non-empty; a
            // successful fix with an empty district is dropped without a log, leaving the previous
            // location in place.
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    if (!TextUtils.isEmpty(aMapLocation.getDistrict())) {
                        location = aMapLocation;
                        latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        // Posts a fresh LatLng rather than the stored field, so a subscriber
                        // cannot alter latLng through the event.
                        EventBus.getDefault().post(new LatLng(location.getLatitude(), location.getLongitude()));

                    }
                } else {
                    //定位失败
                    YLog.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };


    /**
     * Uses the application context so the client does not hold on to the calling Activity.
     */
    public void init(Context c) {
        //初始化定位
        mlocationClient = new AMapLocationClient(c.getApplicationContext());
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(mAMapLocationListener);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000L);

        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }
}
