/*
 * Loads one page of the user's followed stores by POST to "api/my/getattention", sending the page
 * and the current location. It reports back through the view's onResult: 0 with the list on
 * success, -1 with null on error.
 */
package com.sj.shijie.ui.personal.myfocusstore;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.StoreDetailInfo;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFocusStorePresenter extends BasePresenterImpl<MyFocusStoreContract.View> implements MyFocusStoreContract.Presenter {

    @Override
    public void getMyfocus(int curPage) {
        Map<String, Object> param  = new HashMap<>();
        // offset carries the page number rather than a row offset; limit asks for 10 stores per
        // page.
        param.put("offset", curPage);
        param.put("limit", 10);
        // Latitude and longitude are read from the shared MyLocation instance at the time of the
        // request.
        param.put("lat", MyLocation.getInstance().getLocation().getLatitude());
        param.put("lon", MyLocation.getInstance().getLocation().getLongitude());
        // The view is cast to LifecycleOwner, so it must be an object such as the activity that
        // implements it.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/my/getattention", param, StoreDetailInfo.class, new RequestListListener<StoreDetailInfo>() {
            @Override
            public void onResult(List<StoreDetailInfo> info) {
                mView.onResult(0, info);

            }

            @Override
            public void onError(String error) {
                // The base error handling runs first; the view then receives -1 so it can stop its
                // indicators and roll back the page.
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }
}
