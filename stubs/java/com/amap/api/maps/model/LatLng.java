// Stand-in for com.amap.api.maps.model.LatLng: a latitude/longitude pair.
package com.amap.api.maps.model;

/**
 * Unlike AMap's LatLng, this class is not Parcelable, so it can't go into an Intent or Bundle as
 * is.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, true);
    }

    /** With {@code isCheck} the latitude is clamped to [-90, 90] and the longitude wrapped to [-180, 180). */
    public LatLng(double latitude, double longitude, boolean isCheck) {
        if (isCheck) {
            latitude = Math.max(-90, Math.min(90, latitude));
            longitude = ((longitude + 180) % 360 + 360) % 360 - 180;
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLng && ((LatLng) o).latitude == latitude && ((LatLng) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
