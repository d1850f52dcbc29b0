/*
 * Loads the data for the find screen through RXHttpUtil2 list requests. Each of the four requests
 * reports success to the view with its own code (0 store types, 1 flash sale, 2 nearby, 3
 * recommended), and all of them report failure as -1 with null data. mView is cast to
 * LifecycleOwner for each request, so the view must be one, as a Fragment is. getCityIdByName
 * reads a city list cached in shared preferences and needs no network.
 */
package com.sj.shijie.ui.livecircle.find;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.library.common.http.RequestListListener;
import com.library.common.sharedpreference.SharedUtils;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.StoreType;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindPresenter extends BasePresenterImpl<FindContract.View>
        implements FindContract.Presenter {


    @Override
    public void getStoreType() {
        HashMap<String, Object> map = new HashMap<>();
        // The request body is empty. The error path calls super.onError before reporting -1, so
        // the listener's default error handling still runs.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/merchant/getindustry", map, StoreType.class, new RequestListListener<StoreType>() {
            @Override
            public void onResult(List<StoreType> data) {
                mView.onResult(0, data);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1, null);
            }
        });
    }


    @Override
    public void getMiaoShas() {
        Map<String, Object> params = new HashMap<>();
        // Asks for the first page of three items, which matches the short flash-sale strip on the
        // screen.
        params.put("apply_id", "");
        params.put("type", 1);
        params.put("offset", 1);
        params.put("limit", 3);
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/merchant/getkindattr", params, GoodsItem.class, new RequestListListener<GoodsItem>() {
            @Override
            public void onResult(List<GoodsItem> data) {
                mView.onResult(1, data);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1, null);
            }
        });
    }


    @Override
    public void getFuJin() {
        Map<String, Object> params = new HashMap<>();
        params.put("offset", 1);
        params.put("limit", 3);
        // Location is read at call time, and the district is sent under the "city" key. Like the
        // flash-sale strip, this list asks for three items from the first page.
        params.put("lat", MyLocation.getInstance().getLocation().getLatitude());
        params.put("lon", MyLocation.getInstance().getLocation().getLongitude());
        params.put("city", MyLocation.getInstance().getLocation().getDistrict());
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/life/getnearbyproduct", params, GoodsItem.class, new RequestListListener<GoodsItem>() {
            @Override
            public void onResult(List<GoodsItem> data) {
                mView.onResult(2, data);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1, null);
            }
        });

    }


    @Override
    public void getTuiJian(int offset) {
        Map<String, Object> params = new HashMap<>();
        // The offset is the fragment's page number, not an item count, with 10 items per page. For
        // example, a second pull-up sends offset 3 with limit 10.
        params.put("offset", offset);
        params.put("limit", 10);
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/life/getself", params, GoodsItem.class, new RequestListListener<GoodsItem>() {
            @Override
            public void onResult(List<GoodsItem> data) {
                mView.onResult(3, data);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1, null);
            }
        });

    }


    /**
     * Returns the id of the first cached city whose name contains the given text as a substring,
     * or 0 if no entry matches. For example, "Hang" matches a stored "Hangzhou". The result
     * depends on the order of the cached list, because a short name can match several cities.
     */
    public int getCityIdByName(String name) {
        List<CityEntity> cities = new ArrayList<>();
        // With nothing stored under "cities", the list stays empty and the method returns 0
        // without parsing.
        if (!TextUtils.isEmpty(SharedUtils.getString("cities"))) {
            cities = JSON.parseArray(SharedUtils.getString("cities"), CityEntity.class);
        }
        for (CityEntity cityEntity : cities) {
            if (cityEntity.getName().contains(name)) {
                return cityEntity.getId();
            }
        }
        return 0;
    }
}
