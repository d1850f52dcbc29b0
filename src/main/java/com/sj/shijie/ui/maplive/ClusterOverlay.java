/*
 * Draws the items of a map as grouped markers. Each grouping pass runs at construction and after
 * every camera move ends. It turns clusterSize pixels into metres at the current zoom, puts each
 * visible item into the first group whose centre lies within that distance, and replaces all
 * markers with one per group. A tap on a group marker hands the listener a copy of its items.
 * onDestroy stops all further passes and sets the map's listeners to null.
 */
package com.sj.shijie.ui.maplive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the items that lie within clusterSize screen pixels of each other into one marker showing
 * their count (a lone store shows its picture), and re-groups when the camera stops moving.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private final AMap aMap;
    private final Context context;
    private final List<ClusterItem> items;
    private final int clusterSize;
    private final List<Cluster> clusters = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    /**
     * Count icons cached by item count, so groups of the same size share one bitmap.
     */
    private final Map<Integer, BitmapDescriptor> countIcons = new HashMap<>();
    private ClusterClickListener clickListener;
    /**
     * Once set, assignClusters returns at once, so a late camera event draws nothing.
     */
    private boolean destroyed;

    /**
     * @param clusterSize grouping distance in screen pixels
     */
    public ClusterOverlay(AMap amap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        this.aMap = amap;
        this.context = context;
        // Copied so later changes to the caller's list do not affect grouping; null gives an empty
        // overlay.
        this.items = clusterItems == null ? new ArrayList<>() : new ArrayList<>(clusterItems);
        this.clusterSize = clusterSize;
        amap.setOnCameraChangeListener(this);
        amap.setOnMarkerClickListener(this);
        assignClusters();
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        clickListener = listener;
    }

    public void onDestroy() {
        destroyed = true;
        removeMarkers();
        clusters.clear();
        items.clear();
        countIcons.clear();
        aMap.setOnCameraChangeListener(null);
        aMap.setOnMarkerClickListener(null);
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        assignClusters();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers not made here carry no Cluster, so false leaves them to the map's default
        // handling; true below consumes the tap.
        if (!(marker.getObject() instanceof Cluster)) {
            return false;
        }
        if (clickListener != null) {
            clickListener.onClick(marker, new ArrayList<>(((Cluster) marker.getObject()).items));
        }
        return true;
    }

    /** Groups the visible items by distance (pixels turned into metres at the current zoom) and redraws. */
    private void assignClusters() {
        if (destroyed) {
            return;
        }
        // For example, 2.5 metres per pixel and clusterSize 80 give 200 metres.
        double distance = aMap.getScalePerPixel() * clusterSize;
        LatLngBounds bounds = aMap.getProjection().getVisibleRegion().latLngBounds;
        // A map not yet laid out has an empty region: every item then counts as visible.
        boolean sized = !bounds.southwest.equals(bounds.northeast);
        clusters.clear();
        for (ClusterItem item : items) {
            LatLng position = item.getPosition();
            // Items off screen get no marker until a later pass finds them in view.
            if (position == null || (sized && !bounds.contains(position))) {
                continue;
            }
            Cluster near = null;
            // First fit: an item joins the first group whose centre is within range, so the order
            // of items decides the groups. With 200 m, items at 0, 150 and 300 m along a line give
            // groups {0, 150} and {300}, since the centre stays at 0.
            for (Cluster cluster : clusters) {
                if (AMapUtils.calculateLineDistance(position, cluster.center) < distance) {
                    near = cluster;
                    break;
                }
            }
            if (near == null) {
                near = new Cluster(position);
                clusters.add(near);
            }
            near.items.add(item);
        }
        // Old markers go only after the new groups are known; every pass rebuilds all markers.
        removeMarkers();
        for (Cluster cluster : clusters) {
            Marker marker = aMap.addMarker(new MarkerOptions().position(cluster.center)
                    .anchor(0.5f, 0.5f).icon(icon(cluster)));
            // The Cluster on the marker is what onMarkerClick reads back.
            marker.setObject(cluster);
            markers.add(marker);
        }
    }

    private void removeMarkers() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    private BitmapDescriptor icon(Cluster cluster) {
        int count = cluster.items.size();
        ClusterItem first = cluster.items.get(0);
        // A single RegionItem with a bitmap shows that picture, made anew each pass; any other
        // group, a lone item without one included, shows its count.
        if (count == 1 && first instanceof RegionItem && ((RegionItem) first).getmBitmap() != null) {
            return circleBitmap(((RegionItem) first).getmBitmap());
        }
        BitmapDescriptor icon = countIcons.get(count);
        if (icon == null) {
            TextView view = new TextView(context);
            // Three tiers by count: 1 to 4 gives 36dp, 5 to 19 gives 44dp, 20 and up gives 52dp,
            // with the circle darkening in the same steps.
            int size = dp(count < 5 ? 36 : count < 20 ? 44 : 52);
            view.setWidth(size);
            view.setHeight(size);
            view.setGravity(Gravity.CENTER);
            view.setText(String.valueOf(count));
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(count < 5 ? Color.argb(200, 232, 80, 78)
                    : count < 20 ? Color.argb(210, 214, 48, 49) : Color.argb(220, 180, 20, 30));
            circle.setStroke(dp(2), Color.WHITE);
            view.setBackground(circle);
            icon = BitmapDescriptorFactory.fromView(view);
            countIcons.put(count, icon);
        }
        return icon;
    }

    /** The store's picture cut to a white-rimmed circle. */
    private BitmapDescriptor circleBitmap(Bitmap src) {
        int size = dp(40), rim = dp(2);
        float r = size / 2f;
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(r, r, r, paint);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Scales the shorter side to the inner diameter and centres the image, cropping the longer
        // side. At density 2, size 80 and rim 4 leave 72, so a 144×200 picture scales by 0.5 to
        // 72×100 and shifts by (4, −10). Math.max keeps a zero-sized picture from dividing by
        // zero.
        float scale = (size - 2f * rim) / Math.max(1, Math.min(src.getWidth(), src.getHeight()));
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(r - src.getWidth() * scale / 2, r - src.getHeight() * scale / 2);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(r, r, r - rim, paint);
        return BitmapDescriptorFactory.fromBitmap(out);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 36dp at density 2.625 is 94.5, stored as 95.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A group of items drawn as one marker at its first item's place. */
    private static class Cluster {
        /**
         * Stays at the first item's position; later members do not move it.
         */
        final LatLng center;
        final List<ClusterItem> items = new ArrayList<>();

        Cluster(LatLng center) {
            this.center = center;
        }
    }
}
