/*
 * Fetches one page of the user's applications and hands it to the view. getReleaseZhiweis sends
 * the page number as offset with a fixed limit of 10 and parses the reply as a list of ZhiWei
 * items. It reports success as onResult(0, list) and failure as onResult(-1, null).
 */
package com.sj.shijie.ui.personal.myapply;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.ZhiWei;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplyPresenter extends BasePresenterImpl<MyApplyContract.View> implements MyApplyContract.Presenter {
    @Override
    public void getReleaseZhiweis(int page) {
        Map<String, Object> params = new HashMap<>();
        // offset carries the page number itself, not an item count. For example, page 3 is sent as
        // offset 3 with limit 10.
        params.put("offset", page);
        params.put("limit", 10);
        // The view must be a LifecycleOwner for this cast to succeed, as in the invite-code
        // presenter.
        RXHttpUtil2.requestByGetAsResponseList((LifecycleOwner) mView
                , "api/recruit/getrecruitapply", params, ZhiWei.class, new RequestListListener<ZhiWei>() {
                    @Override
                    public void onResult(List<ZhiWei> result) {
                        mView.onResult(0, result);
                    }
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.onResult(-1, null);
                    }
                });
    }
}
