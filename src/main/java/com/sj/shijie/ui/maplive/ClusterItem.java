package com.sj.shijie.ui.maplive;

import com.amap.api.maps.model.LatLng;

/** An element that ClusterOverlay groups on the map by its position. */
public interface ClusterItem {
    LatLng getPosition();
}
