// Stand-in for com.amap.api.maps.CameraUpdate: a camera move (new centre and/or zoom; null keeps the current value).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
