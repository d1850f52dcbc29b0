/*
 * Sends a paged store query to the server and hands the parsed list, or a failure code, to the
 * view. A second helper maps a city name to its id using a city list cached as JSON in shared
 * preferences. The view is cast to LifecycleOwner, so whatever implements the view must be one.
 */
package com.sj.shijie.ui.livecircle.fangchan.fangchanlist;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.library.common.http.RequestListListener;
import com.library.common.sharedpreference.SharedUtils;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.StoreDetailInfo;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FangChanListPresenter extends BasePresenterImpl<FangChanListContract.View> implements FangChanListContract.Presenter{


    @Override
    public void GetStoreList(int offset, String channelId, String key) {
        Map<String, Object> map = new HashMap();
        map.put("key", key);
        map.put("category_id", channelId);
        map.put("offset", offset);
        // Pages hold a fixed 10 rows, and offset is passed through as given, so the caller must
        // advance it.
        map.put("limit", 10);
        map.put("lat", MyLocation.getInstance().getLocation().getLatitude());
        map.put("lon", MyLocation.getInstance().getLocation().getLongitude());
        // A null or empty key selects the category endpoint and any other key selects the search
        // endpoint; both receive the same parameter map.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner)mView, TextUtils.isEmpty(key) ? "api/life/getcategory" : "api/life/search", map, StoreDetailInfo.class,
                new RequestListListener<StoreDetailInfo>() {
            @Override
            public void onResult(List<StoreDetailInfo> list) {
                mView.onResult(0, list);
            }
            @Override
            public void onError(String err) {
                super.onError(err);
                // Failure reaches the view as code -1 with a null list, and success as code 0.
                mView.onResult(-1, null);
            }
        });
    }

    public int getCityIdByName(String name) {
        List<CityEntity> loginupCountry = TextUtils.isEmpty(SharedUtils.getString("cities")) ? new ArrayList<>() : JSON.parseArray(SharedUtils.getString("cities"), CityEntity.class);
        for (CityEntity loginCountryBean : loginupCountry) {
            // The first cached city whose name contains the argument wins, so an empty name
            // matches the first entry; an empty cache or no match returns 0.
            if (loginCountryBean.getName().contains(name)) {
                return loginCountryBean.getId();
            }
        }
        return 0;
    }

}
