/*
 * Builds the request for one page of stores and reports it to the view as code 0 with the list, or
 * -1 with null. The post map carries the keyword, category id, page, a page size of 10 and the
 * current latitude and longitude. An empty or null keyword selects the category endpoint;
 * otherwise the search endpoint is used. The view is cast to LifecycleOwner, so it must be one, as
 * the activity is through its base class.
 */
package com.sj.shijie.ui.livecircle.storelist;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.StoreDetailInfo;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Desc 店铺列表
 */
public class StoreListPresenter extends BasePresenterImpl<StoreListContract.View> implements StoreListContract.Presenter {

    @Override
    public void GetStoreList(int offset, String id, String keyword) {
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("key", keyword);
        postMap.put("category_id", id);
        // The activity passes its page number here (1, 2, ...), not a row index.
        postMap.put("offset", offset);
        postMap.put("limit", 10);
        // MyLocation must already hold a location, because both coordinates are read from it for
        // every request.
        postMap.put("lat", MyLocation.getInstance().getLocation().getLatitude());
        postMap.put("lon", MyLocation.getInstance().getLocation().getLongitude());
        // TextUtils.isEmpty is true for both null and "", so either one selects the category
        // endpoint.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, TextUtils.isEmpty(keyword) ?
                        "api/life/getcategory" : "api/life/search",
                postMap, StoreDetailInfo.class, new RequestListListener<StoreDetailInfo>() {

                    @Override
                    public void onResult(List<StoreDetailInfo> data) {
                        mView.onResult(0, data);
                    }

                    @Override
                    public void onError(String e) {
                        // The listener's default error handling runs first. The view then gets -1,
                        // which stops its indicators and rolls back the page.
                        super.onError(e);
                        mView.onResult(-1, null);
                    }
                });
    }
}
