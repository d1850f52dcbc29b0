/*
 * Builds paged POST requests for goods and stores using the user's current location and a city
 * name, and maps each response to a view result code: 0 for stores, 1 for goods, -1 on error. It
 * also resolves a city id from a city list cached in shared preferences as JSON.
 */
package com.sj.shijie.ui.livecircle.search;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.library.common.http.RequestListListener;
import com.library.common.sharedpreference.SharedUtils;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.StoreDetailInfo;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenterImpl<SearchContract.View> implements SearchContract.Presenter {

    @Override
    public void GetStoreList(int curPage, String id, String text,String city) {
        Map<String, Object> map = new HashMap<>();
        map.put("key", text);
        map.put("category_id", id);
        // The offset value is the page number, not an item index, so page 2 sends offset 2 with
        // limit 10.
        map.put("offset", curPage);
        map.put("limit", 10);
        map.put("lat", MyLocation.getInstance().getLocation().getLatitude());
        map.put("lon", MyLocation.getInstance().getLocation().getLongitude());
        map.put("city", city);
        // mView must be a LifecycleOwner for the cast to succeed.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, TextUtils.isEmpty(text) ? "api/life/getcategory" : "api/life/search", map, StoreDetailInfo.class, new RequestListListener<StoreDetailInfo>() {
            @Override
            public void onResult(List<StoreDetailInfo> result) {
                mView.onResult(0,result);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void getGoods(int curPage, String text,String city) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", curPage);
        map.put("limit", 10);
        map.put("key", text);
        map.put("lat", MyLocation.getInstance().getLocation().getLatitude());
        map.put("lon", MyLocation.getInstance().getLocation().getLongitude());
        map.put("city", city);
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/life/searchproduct", map, GoodsItem.class, new RequestListListener<GoodsItem>() {
            @Override
            public void onResult(List<GoodsItem> result) {
                mView.onResult(1,result);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // -1 lets the view roll back curPage after a failed load more.
                mView.onResult(-1, null);
            }
        });
    }

    /**
     * Returns the id of the first cached city whose name contains the given name, or 0 when
     * nothing matches or the cache is empty; a cached "X City" matches a search for "X", so a
     * short name can match an earlier, longer name.
     */
    public int getCityIdByName(String name){
        // An empty or missing cache gives an empty list, so the loop is skipped.
        List<CityEntity> citys = !TextUtils.isEmpty(SharedUtils.getString("cities"))? JSON.parseArray(SharedUtils.getString("cities"),CityEntity.class):new ArrayList<>();
        int detaultId = 0;
        for (CityEntity cityEntity : citys) {
            if (cityEntity.getName().contains(name)){
                detaultId = cityEntity.getId();
                return detaultId;
            }
        }
        return detaultId;
    }
}
