/*
 * Builds the query for one page of nearby goods and posts it to api/life/getnearbyproduct. Page
 * size is fixed at 10, and position and district come from the stored MyLocation. The view hears
 * back through onResult, with flag 0 and the list on success or flag -1 and null on error.
 */
package com.sj.shijie.ui.livecircle.morefujingoods;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreFuJinGoodsPresenter extends BasePresenterImpl<MoreFuJinGoodsContract.View> implements MoreFuJinGoodsContract.Presenter {


    @Override
    public void getFuJin(final int curPage) {
        Map<String, Object> map = new HashMap<>();
        // offset takes the 1-based page number as given, not an item count.
        map.put("offset", curPage);
        map.put("limit", 10);
        // MyLocation must already hold a location; if getLocation returns null, these calls throw
        // NullPointerException.
        map.put("lat", MyLocation.getInstance().getLocation().getLatitude());
        map.put("lon", MyLocation.getInstance().getLocation().getLongitude());
        map.put("city", MyLocation.getInstance().getLocation().getDistrict());
        // mView is cast to LifecycleOwner, so the view must be a lifecycle owner such as the
        // activity.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/life/getnearbyproduct", map, GoodsItem.class, new RequestListListener<GoodsItem>() {

            @Override
            public void onResult(List<GoodsItem> data) {
                mView.onResult(0, data);
            }

            @Override
            public void onError(String msg) {
                // The listener's default error handling runs first, then the view is told to roll
                // back its page.
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

}
