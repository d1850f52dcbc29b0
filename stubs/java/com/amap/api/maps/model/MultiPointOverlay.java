// Stand-in for com.amap.api.maps.model.MultiPointOverlay: many same-icon points, each clickable.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class MultiPointOverlay {
    private final MultiPointOverlayOptions options;
    private final Runnable onChange;
    private List<MultiPointItem> items = new ArrayList<>();
    private boolean removed;

    public MultiPointOverlay(MultiPointOverlayOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public void setItems(List<MultiPointItem> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        onChange.run();
    }

    public List<MultiPointItem> getItems() {
        return items;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public float getAnchorU() {
        return options.anchorU;
    }

    public float getAnchorV() {
        return options.anchorV;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        onChange.run();
    }
}
