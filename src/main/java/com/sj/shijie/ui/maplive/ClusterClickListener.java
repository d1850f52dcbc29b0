package com.sj.shijie.ui.maplive;

import com.amap.api.maps.model.Marker;

import java.util.List;

/** Told when a cluster marker is tapped, with the items that marker stands for. */
public interface ClusterClickListener {
    void onClick(Marker marker, List<ClusterItem> clusterItems);
}
