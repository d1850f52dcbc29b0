/*
 * Talks to two recruit endpoints for the position manager and reports every outcome through
 * mView.onResult. getReleaseZhiweis posts a page request and passes the ZhiWei list on with code
 * 0. startOrShut posts the flipped status and reports code 1 on success, which the activity uses
 * to reload page 1. Either call reports code -1 on error, after the listener's default onError has
 * run.
 */
package com.sj.shijie.ui.personal.zhiweimanager;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.ZhiWei;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhiWeiManagerPresenter extends BasePresenterImpl<ZhiWeiManagerContract.View> implements ZhiWeiManagerContract.Presenter {
    @Override
    public void getReleaseZhiweis(int page) {
        Map<String, Object> map = new HashMap<>();
        // As with received résumés, the page number is sent as offset, with a fixed limit of 10.
        map.put("offset", page);
        map.put("limit", 10);
        RXHttpUtil2.requestByPostAsResponseList(
                (LifecycleOwner) mView,
                "api/recruit/checkrecruit",
                map,
                ZhiWei.class,
                new RequestListListener<ZhiWei>() {
                    @Override
                    public void onResult(List<ZhiWei> list) {
                        mView.onResult(0, list);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        mView.onResult(-1, null);
                    }
                }
        );
    }

    @Override
    public void startOrShut(int id, String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("id", id);
        // Sends the opposite of the current status: "normal" becomes "hidden", and any other
        // value, null included, becomes "normal".
        map.put("status", TextUtils.equals("normal", status) ? "hidden" : "normal");
        RXHttpUtil2.requestByPostAsResponse(
                (LifecycleOwner) mView,
                "api/recruit/ojob",
                map,
                String.class,
                new RequestListener<String>() {
                    @Override
                    public void success(String result) {
                        // The response body is not used; only success matters.
                        mView.onResult(1, null);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        mView.onResult(-1, null);
                    }
                }
        );

    }
}
