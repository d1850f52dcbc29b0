// Stand-in for com.amap.api.maps.model.Marker: a marker on the map with an attached object; remove() takes it off the map.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private final Runnable onChange;
    private Object object;
    private boolean removed;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
        onChange.run();
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon = icon;
        onChange.run();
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

    public String getTitle() {
        return options.title;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        onChange.run();
    }
}
