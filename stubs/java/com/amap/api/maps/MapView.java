// Stand-in for com.amap.api.maps.MapView: draws a plain background with markers, points and the own location (no tiles); a tap clicks what is under it, a drag pans the camera.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;
    private boolean dragging;
    private CameraPosition dragStart;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap_zoom")) {
            map.setCamera(new CameraPosition(new LatLng(savedInstanceState.getDouble("amap_lat"),
                    savedInstanceState.getDouble("amap_lng")), savedInstanceState.getFloat("amap_zoom")), true);
        }
    }

    public void onResume() {
        map.onResume();
    }

    public void onPause() {
        map.onPause();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDouble("amap_lat", c.target.latitude);
        outState.putDouble("amap_lng", c.target.longitude);
        outState.putFloat("amap_zoom", c.zoom);
    }

    public void onDestroy() {
        map.onDestroy();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(234, 230, 223));
        Projection projection = map.getProjection();
        for (MultiPointOverlay o : map.overlays) {
            for (MultiPointItem item : o.getItems()) {
                drawIcon(canvas, projection.toScreenLocation(item.getLatLng()), o.getIcon(), o.getAnchorU(), o.getAnchorV());
            }
        }
        for (Marker m : map.markers) {
            drawIcon(canvas, projection.toScreenLocation(m.getPosition()), m.getIcon(), m.getAnchorU(), m.getAnchorV());
        }
        if (map.myLocation != null) {
            Point p = projection.toScreenLocation(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            BitmapDescriptor icon = map.getMyLocationStyle().getMyLocationIcon();
            if (icon != null && icon.getBitmap(getContext()) != null) {
                drawIcon(canvas, p, icon, 0.5f, 0.5f);
            } else {
                paint.setColor(Color.rgb(33, 150, 243));
                canvas.drawCircle(p.x, p.y, dp(6), paint);
            }
        }
    }

    private void drawIcon(Canvas canvas, Point p, BitmapDescriptor icon, float u, float v) {
        Bitmap b = icon == null ? null : icon.getBitmap(getContext());
        if (b != null) {
            canvas.drawBitmap(b, p.x - u * b.getWidth(), p.y - v * b.getHeight(), null);
        } else {
            paint.setColor(Color.RED);
            float s = dp(24);
            canvas.drawCircle(p.x - u * s + s / 2, p.y - v * s + s / 2, s / 2, paint);
        }
    }

    boolean hit(Point p, BitmapDescriptor icon, float u, float v, float x, float y) {
        Bitmap b = icon == null ? null : icon.getBitmap(getContext());
        float w = b != null ? b.getWidth() : dp(24), h = b != null ? b.getHeight() : dp(24);
        float left = p.x - u * w, top = p.y - v * h;
        return x >= left && x <= left + w && y >= top && y <= top + h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger taps and drags are handled, and other pointer events go to View's
        // default, so this map has no pinch zoom or rotation, unlike the real map.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                dragStart = map.getCameraPosition();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX, dy = event.getY() - downY;
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    Projection start = new Projection(dragStart, getWidth(), getHeight(), getResources().getDisplayMetrics().density);
                    LatLng center = start.fromScreenLocation(new Point((int) (getWidth() / 2f - dx), (int) (getHeight() / 2f - dy)));
                    map.setCamera(new CameraPosition(center, dragStart.zoom), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.setCamera(map.getCameraPosition(), true);
                } else if (!map.onTap(event.getX(), event.getY())) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
