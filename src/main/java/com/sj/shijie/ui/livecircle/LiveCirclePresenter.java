/*
 * Fetches the four live-circle sections with POST requests through RXHttpUtil2 and hands each list
 * to the view under a fixed result code. Any failure reports -1 with null data and does not say
 * which request failed. mView is cast to LifecycleOwner, so the attached view must also be one.
 */
package com.sj.shijie.ui.livecircle;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.bean.StoreType;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveCirclePresenter extends BasePresenterImpl<LiveCircleContract.View> implements LiveCircleContract.Presenter {


    @Override
    public void getStoreType() {
        HashMap<String, Object> params = new HashMap<>();
        // No parameters are sent, and the list comes back parsed as StoreType objects.
        RXHttpUtil2.requestByPostAsResponseList(((LifecycleOwner) mView), "api/merchant/getindustry", params, StoreType.class, new RequestListListener<StoreType>() {
            @Override
            public void onResult(List<StoreType> result) {
                mView.onResult(0, result);
            }

            @Override
            public void onError(String error) {
                // The base onError runs first. The view then gets -1, so it can stop its refresh
                // indicators.
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void getMiaoShas() {
        Map<String, Object> params = new HashMap<>();
        // The flash-sale query sends an empty apply_id, type 1, and offset 1 with at most 3 items.
        params.put("apply_id","");
        params.put("type",1);
        params.put("offset",1);
        params.put("limit",3);

        RXHttpUtil2.requestByPostAsResponseList(((LifecycleOwner) mView), "api/merchant/getkindattr", params, GoodsItem.class, new RequestListListener<GoodsItem>() {
            @Override
            public void onResult(List<GoodsItem> result) {
                mView.onResult(1, result);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void getFuJin() {
        Map<String, Object> params = new HashMap<>();
        params.put("offset",1);
        params.put("limit",3);
        // The location is read from the MyLocation singleton when the request is built. Its
        // location object must already be set, or these calls fail; city takes the district value.
        params.put("lat",MyLocation.getInstance().getLocation().getLatitude());
        params.put("lon",MyLocation.getInstance().getLocation().getLongitude());
        params.put("city",MyLocation.getInstance().getLocation().getDistrict());


        RXHttpUtil2.requestByPostAsResponseList(((LifecycleOwner) mView), "api/life/getnearbyproduct", params, GoodsItem.class, new RequestListListener<GoodsItem>() {
            @Override
            public void onResult(List<GoodsItem> result) {
                mView.onResult(2,result);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1,null);
            }
        });
    }

    @Override
    public void getTuiJian(int page) {
        Map<String, Object> params = new HashMap<>();
        // offset receives the page number passed by the fragment (1, 2, 3 and so on), with 10
        // items per page.
        params.put("offset",page);
        params.put("limit",10);
        RXHttpUtil2.requestByPostAsResponseList(((LifecycleOwner) mView), "api/life/getself", params, GoodsItem.class, new RequestListListener<GoodsItem>() {
            @Override
            public void onResult(List<GoodsItem> result) {
                mView.onResult(3,result);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1,null);
            }
        });
    }
}
