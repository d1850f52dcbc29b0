// Stand-in for com.amap.api.maps.UiSettings: gesture and control switches of the map (the stand-in map draws no controls).
package com.amap.api.maps;

public class UiSettings {
    private boolean rotateGestures = true, tiltGestures = true, myLocationButton, zoomControls = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }
}
