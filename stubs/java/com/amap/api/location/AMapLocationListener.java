// Stand-in for com.amap.api.location.AMapLocationListener (location callback).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
