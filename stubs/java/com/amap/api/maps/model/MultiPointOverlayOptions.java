// Stand-in for com.amap.api.maps.model.MultiPointOverlayOptions: icon and anchor shared by all points of an overlay.
package com.amap.api.maps.model;

public class MultiPointOverlayOptions {
    BitmapDescriptor icon;
    float anchorU = 0.5f, anchorV = 0.5f;

    public MultiPointOverlayOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MultiPointOverlayOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }
}
