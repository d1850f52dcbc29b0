/*
 * Fetches map data for the live map screen and draws red packages on an AMap. Both requests post
 * form fields through RXHttpUtil2 and answer through one view callback, onResult(type, data). Type
 * 0 carries the user and merchant counts for a city, type 1 carries the red package list, and -1
 * reports an error with null data. The view is cast to LifecycleOwner for each request, so it must
 * implement that interface. A list received as type 1 can then be handed to
 * addStoreRedPackageToMap to place one point per package.
 */
package com.sj.shijie.ui.maplive;

import androidx.lifecycle.LifecycleOwner;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.R;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.RedPackage;
import com.sj.shijie.bean.UserAndMerchantCpunt;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapLivePresenter extends BasePresenterImpl<MapLiveContract.View> implements MapLiveContract.Presenter{



    @Override
    public void getAllStore(String city) {
        Map<String,Object> map = new HashMap<>();
        map.put("city",city);
        // The city is the only form field sent. On failure the base listener's onError runs first,
        // and only then does the view get -1.
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/map/getuser", map, UserAndMerchantCpunt.class,new RequestListener<UserAndMerchantCpunt>() {

            @Override
            public void success(UserAndMerchantCpunt userAndMerchantCpunt) {
                mView.onResult(0,userAndMerchantCpunt);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1,null);
            }
        });
    }

    @Override
    public void getRedPackage() {
        Map<String,Object> map = new HashMap<>();
        // The shared location is read three times, so MyLocation must already hold a location. The
        // district, not a city name, is sent under the key city.
        map.put("lon",MyLocation.getInstance().getLocation().getLongitude());
        map.put("lat", MyLocation.getInstance().getLocation().getLatitude());
        map.put("city", MyLocation.getInstance().getLocation().getDistrict());
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/map/getadaddress", map, RedPackage.class, new RequestListListener<RedPackage>() {

            @Override
            public void onResult(List<RedPackage> redPackageList) {
                mView.onResult(1,redPackageList);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1,null);
            }
        });
    }

    public void addStoreRedPackageToMap(AMap aMap, List<RedPackage> redPackageList) {

        //创建点覆盖物的对象
        List<MultiPointItem> marks = new ArrayList<>();
        for(RedPackage redPackage : redPackageList){
            // LatLng takes latitude first, so lat and lon must not be swapped; false turns off its
            // range check on the coordinates.
            LatLng latLng = new LatLng(redPackage.getLat(),redPackage.getLon(),false);
            MultiPointItem busStationItem = new MultiPointItem(latLng);
            // The RedPackage is attached to the item so that a click on the point can recover the
            // package behind it.
            busStationItem.setObject(redPackage);
            marks.add(busStationItem);
        }

        //创建配置参数对象
        MultiPointOverlayOptions overlayOptions = new MultiPointOverlayOptions();
        //设置图标
        overlayOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.red_packet));
        // An anchor of 0.5, 0.5 centres the icon on the coordinate.
        overlayOptions.anchor(0.5f,0.5f);//设置锚点
        //添加覆盖物到地图
        MultiPointOverlay multiPointOverlayMarker = aMap.addMultiPointOverlay(overlayOptions);
        //添加数据到点覆盖物
        multiPointOverlayMarker.setItems(marks);
    }
}
