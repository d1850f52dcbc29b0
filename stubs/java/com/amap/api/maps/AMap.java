// Stand-in for com.amap.api.maps.AMap: the map model behind MapView - markers and point overlays with their objects, camera moves, click and camera listeners, and the own-location layer fed by Android's LocationManager. No tiles.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMultiPointClickListener {
        boolean onPointClick(MultiPointItem item);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<MultiPointOverlay> overlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnMarkerClickListener markerClickListener;
    private OnMultiPointClickListener multiPointClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnCameraChangeListener cameraChangeListener;
    private boolean myLocationEnabled, resumed, firstFix = true;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    Location myLocation;
    private final LocationListener locationListener = this::onLocation;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] holder = new Marker[1];
        holder[0] = new Marker(options, () -> {
            if (holder[0].isRemoved()) markers.remove(holder[0]);
            view.invalidate();
        });
        markers.add(holder[0]);
        view.invalidate();
        return holder[0];
    }

    /**
     * Returns every marker that has been added and not removed, whether or not it is on screen,
     * unlike AMap's, which returns only the markers inside the visible map area.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public MultiPointOverlay addMultiPointOverlay(MultiPointOverlayOptions options) {
        final MultiPointOverlay[] holder = new MultiPointOverlay[1];
        holder[0] = new MultiPointOverlay(options, () -> {
            if (holder[0].isRemoved()) overlays.remove(holder[0]);
            view.invalidate();
        });
        overlays.add(holder[0]);
        return holder[0];
    }

    /** Removes every marker and point overlay. */
    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
        for (MultiPointOverlay o : new ArrayList<>(overlays)) o.remove();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMultiPointClickListener(OnMultiPointClickListener listener) {
        multiPointClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(new CameraPosition(update.target != null ? update.target : camera.target,
                update.zoom != null ? Math.max(3, Math.min(20, update.zoom)) : camera.zoom), true);
    }

    /** Moves at once; the stand-in does not animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    void setCamera(CameraPosition position, boolean finished) {
        camera = position;
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            if (finished) cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
    }

    public float getScalePerPixel() {
        return getProjection().scalePerPixel(camera.target.latitude);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        if (myLocationEnabled && resumed) startLocating();
    }

    MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled && resumed) startLocating();
        if (!enabled) stopLocating();
    }

    public Location getMyLocation() {
        return myLocation;
    }

    void onResume() {
        resumed = true;
        if (myLocationEnabled) startLocating();
    }

    void onPause() {
        resumed = false;
        stopLocating();
    }

    void onDestroy() {
        onPause();
        clear();
    }

    private LocationManager locationManager() {
        return (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private void startLocating() {
        stopLocating();
        LocationManager lm = locationManager();
        try {
            Location best = null;
            for (String provider : lm.getProviders(true)) {
                Location last = lm.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
                lm.requestLocationUpdates(provider, myLocationStyle.getInterval(), 0, locationListener, Looper.getMainLooper());
            }
            if (best != null) onLocation(best);
        } catch (SecurityException ignored) {
            // No location permission: the own-location layer stays empty.
        }
    }

    private void stopLocating() {
        locationManager().removeUpdates(locationListener);
    }

    private void onLocation(Location location) {
        myLocation = location;
        int type = myLocationStyle.getMyLocationType();
        if (firstFix && type != MyLocationStyle.LOCATION_TYPE_SHOW && type != MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER) {
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        firstFix = false;
        view.invalidate();
        if (myLocationChangeListener != null) myLocationChangeListener.onMyLocationChange(location);
    }

    /** A tap at screen point (x, y): the topmost marker, else point, under it gets the click. */
    boolean onTap(float x, float y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            if (view.hit(projection.toScreenLocation(m.getPosition()), m.getIcon(), m.getAnchorU(), m.getAnchorV(), x, y)) {
                return markerClickListener != null && markerClickListener.onMarkerClick(m);
            }
        }
        for (int i = overlays.size() - 1; i >= 0; i--) {
            MultiPointOverlay o = overlays.get(i);
            for (MultiPointItem item : o.getItems()) {
                Point p = projection.toScreenLocation(item.getLatLng());
                if (view.hit(p, o.getIcon(), o.getAnchorU(), o.getAnchorV(), x, y)) {
                    return multiPointClickListener != null && multiPointClickListener.onPointClick(item);
                }
            }
        }
        return false;
    }
}
