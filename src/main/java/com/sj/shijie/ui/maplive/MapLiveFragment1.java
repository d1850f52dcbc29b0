/*
 * Sets up an AMap map that only follows the device location. initViews creates the MapView,
 * configures the map and registers the fragment as the location listener. Each location fix is
 * stored in the fragment and in AppSingleton, and only the first fix animates the camera. The
 * map-refresh button moves to the last fix, or shows a toast before any fix has arrived. The other
 * buttons, presenter results and cluster clicks have empty handlers.
 */
package com.sj.shijie.ui.maplive;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.R;
import com.sj.shijie.bean.ActivitiesListResponse;
import com.sj.shijie.bean.AppSingleton;
import com.sj.shijie.mvp.MVPBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 现场内容
 */
public class MapLiveFragment1 extends MVPBaseFragment<MapLiveContract.View, MapLivePresenter>
        implements  MapLiveContract.View, AMap.OnMyLocationChangeListener, ClusterClickListener{
    @BindView(R.id.map)
    MapView map;

    @BindView(R.id.tv_red_package_num) TextView tvRedPackageNum;



    private AMap aMap;
    /**
     * Last fix received from AMap; it stays null until the first callback, which onViewClicked
     * checks.
     */
    private Location myLocation;
    private MyLocationStyle myLocationStyle;
    /**
     * Cleared after the first fix, so later fixes update the stored location without moving the
     * camera.
     */
    private boolean isFirstLocation = true;

    private MarkerOptions markerOption = new MarkerOptions();
    private ClusterOverlay mClusterOverlay;
    private int clusterRadius = 100;
    private List<ActivitiesListResponse.DataListBean> mDataListBeans = new ArrayList<>();

    @Override
    public void initViews(View parentView, ViewGroup viewGroup, Bundle savedInstanceState) {
        map.onCreate(savedInstanceState);
        initLocationMap();

    }


    private void initLocationMap() {
        // The existing map is reused if present, but setUpMap and the listener registration below
        // run on every call.
        if (aMap == null) {
            aMap = map.getMap();
        }
        setUpMap();
        aMap.setOnMyLocationChangeListener(this);
    }


    private void setUpMap() {
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层
        myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        // 设置小蓝点的图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.navi_map_gps_locked));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(15f);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        // Location updates are requested every 2000 ms. The type used keeps the map from
        // recentring on each fix, which onMyLocationChange does once by hand.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    @Override
    public void onMyLocationChange(Location location) {
        myLocation = location;
        // The fix is also published to AppSingleton so other code can read the latest location.
        AppSingleton.getInstance().setLocation(location);
        if (isFirstLocation) {
            // The first fix animates to zoom 16 instead of jumping, then isFirstLocation is
            // cleared.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()),
                    16f));
            isFirstLocation = false;
        }
    }

    @OnClick({R.id.fr_data_refresh, R.id.fr_map_refresh, R.id.img_grab_red_package, R.id.fr_send_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fr_data_refresh:
                break;
            case R.id.fr_map_refresh:
                // Before any fix has arrived there is nothing to centre on, so the user is told
                // that location is not ready yet.
                if (null != myLocation) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 16));
                } else {
                    ToastUtils.show("还未定位完成");
                }
                break;
            case R.id.img_grab_red_package:
                break;
            case R.id.fr_send_ad:
                break;
        }
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map_live;
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        // Unlike MapLiveFragment, the MapView is destroyed without a null check.
        super.onDestroy();
        map.onDestroy();
    }

    @Override
    public void onResult(int callType, Object objResult) {

    }


    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {

    }
}
