/*
 * Tests the map tab. Helpers open the main screen as a given user, wait for the map's markers and
 * red-packet counter, and tap the map at a coordinate. The tests check the counts line and that
 * tapping a store marker or a red packet opens the right screen. They also check that the refresh
 * button recenters the camera, and that a store owner or clerk tapping their store gets the
 * owner's store screen.
 */
package com.sj.shijie.ui.maplive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.sj.shijie.AppTest;
import com.sj.shijie.R;
import com.sj.shijie.bean.User;
import com.sj.shijie.ui.livecircle.storedetail.StoreDetailActivity;
import com.sj.shijie.ui.main.MainActivity;
import com.sj.shijie.ui.maplive.redpackagedetail.RedPackageDetailActivity;
import com.sj.shijie.ui.personal.mystoredetail.MyStoreDetailActivity;

import org.junit.Test;

public class MapLiveFragmentTest extends AppTest {

    /** Opens the map tab for the user and waits for its red packets and store markers. */
    public static MapView openMap(String token) {
        MainActivity main = openMain(token);
        // Waits in this order: the user record, the map view in the tab, then at least one marker
        // on screen.
        waitFor("the user", () -> User.getInstance().getId() != null);
        waitFor("the map tab", () -> main.findViewById(R.id.map) != null);
        MapView map = main.findViewById(R.id.map);
        waitFor("the store marker", () -> !map.getMap().getMapScreenMarkers().isEmpty());
        return map;
    }

    /** Waits until the map's counter shows the given number of red packets. */
    public static void waitForRedPackets(MapView map, String count) {
        TextView num = ((android.app.Activity) map.getContext()).findViewById(R.id.tv_red_package_num);
        waitFor("the red packets", () -> count.equals(num.getText().toString()));
    }

    /** A finger tap on the map at the given place. */
    public static void tap(MapView map, LatLng at) {
        // The coordinate is turned into screen pixels through the map's current projection, so the
        // tap follows any camera move.
        Point p = map.getMap().getProjection().toScreenLocation(at);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same pixel, 50 ms apart and sharing one down time, make a single
        // tap.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        idle();
    }

    @Test
    public void mapShowsRedPacketsAndStoresAndTapsOpenThem() {
        MapView map = openMap("token-alice");
        android.app.Activity main = (android.app.Activity) map.getContext();
        assertEquals("共计约有1商户、6用户", ((TextView) main.findViewById(R.id.tv_account)).getText().toString());
        waitForRedPackets(map, "1");

        // The first on-screen marker is the store, and its position is tapped.
        Marker store = map.getMap().getMapScreenMarkers().get(0);
        tap(map, store.getPosition());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));

        // This point is where the red packet sits, 0.002 degrees north of the point the refresh
        // recenters on.
        tap(map, new LatLng(22.5425, 113.9345));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(RedPackageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("activity_id"));

        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.60, 114.10), 12));
        // After the camera is moved away at zoom 12, refresh brings it back to 22.5405, 113.9345
        // at zoom 16, checked within 1e-6 degrees.
        click(main, R.id.fr_map_refresh);
        assertEquals(22.5405, map.getMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals(113.9345, map.getMap().getCameraPosition().target.longitude, 1e-6);
        assertEquals(16, map.getMap().getCameraPosition().zoom, 0.01);
    }

    @Test
    public void ownAndManagedStoreOpenMyStoreDetail() {
        for (String token : new String[]{"token-owner", "token-clerk"}) {
            MapView map = openMap(token);
            tap(map, map.getMap().getMapScreenMarkers().get(0).getPosition());
            Intent next = shadowOf((android.app.Activity) map.getContext()).getNextStartedActivity();
            // The token is the failure message, so a mismatch names which user failed.
            assertEquals(token, MyStoreDetailActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
