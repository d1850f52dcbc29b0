/*
 * Turns view requests into POST calls and reports each outcome through the view's onResult. A list
 * load succeeds with code 0 and the rows, an apply succeeds with code 1, and either failure sends
 * -1 with null data after the listener's default error handling. Both calls tie the request to the
 * view as a LifecycleOwner.
 */
package com.sj.shijie.ui.livecircle.zhaopin.zhaopinlist.zhaopinitem;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.ZhiWei;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhaoPinItemPresenter extends BasePresenterImpl<ZhaoPinItemContract.View> implements ZhaoPinItemContract.Presenter {
    @Override
    public void getZhiWei(String flag, EventItemManager.OnZhiWeiSearch onZhiWeiSearch, int curPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("flag", flag);
        params.put("job_status", onZhiWeiSearch.job_status);
        params.put("city", onZhiWeiSearch.city);
        params.put("lat", onZhiWeiSearch.lat);
        params.put("lon", onZhiWeiSearch.lon);
        params.put("key", onZhiWeiSearch.key);


        // Offset receives the page number, not an item count: page 3 sends offset 3 with limit 10.
        params.put("offset", curPage);
        params.put("limit", 10);

        // The view must also be a LifecycleOwner or this cast throws.
        RXHttpUtil2.requestByPostAsResponseList(((LifecycleOwner) mView), "api/recruit/getjob", params, ZhiWei.class, new RequestListListener<ZhiWei>() {
            @Override
            public void onResult(List<ZhiWei> result) {
                mView.onResult(0, result);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void apply(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("recruit_id", id);


        RXHttpUtil2.requestByPostAsResponse(((LifecycleOwner) mView), "api/recruit/recruitapply", params, String.class, new RequestListener<String>() {
            @Override
            public void success(String result) {
                // The response string is ignored, and only the success code is passed on.
                mView.onResult(1, null);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                mView.onResult(-1, null);
            }
        });
    }
}
