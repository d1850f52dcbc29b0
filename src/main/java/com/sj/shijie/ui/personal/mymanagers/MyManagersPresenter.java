/*
 * Sends the managers screen's two POST requests and reports each outcome to the view as a flag. A
 * page request sends the page number as offset with a fixed limit of 10, and returns the list with
 * flag 1. Adding a manager sends the phone number and returns flag 0. An error in either call
 * returns flag -1 with no data. The view is cast to LifecycleOwner for the request helper, so it
 * must be a lifecycle owner such as an activity.
 */
package com.sj.shijie.ui.personal.mymanagers;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.Manager;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyManagersPresenter extends BasePresenterImpl<MyManagersContract.View> implements MyManagersContract.Presenter {

    @Override
    public void getManagers(int curPage) {
        Map<String, Object> map = new HashMap<>();
        // The offset carries the page number itself, not a row count: page 3 is sent as offset 3.
        map.put("offset", curPage);
        map.put("limit", 10);
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/my/getmymanger", map, Manager.class, new RequestListListener<Manager>() {
            @Override
            public void onResult(List<Manager> result) {
                mView.onResult(1, result);
            }

            @Override
            public void onError(String errorMsg) {
                // The base listener's error handling runs first; then the view is told, so it can
                // stop its loading indicators.
                super.onError(errorMsg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void addManager(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/my/addmanger", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String str) {
                // The response body is not used; only success matters to the view.
                mView.onResult(0, null);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1, null);
            }
        });
    }
}
