/*
 * Sends the apply request for a job posting and reports the outcome to the view as a code: 0 on
 * success, -1 on error.
 */
package com.sj.shijie.ui.livecircle.zhaopin.detail;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.Map;

public class ZhaoPinDetailPresenter extends BasePresenterImpl<ZhaoPinDetailContract.View> implements ZhaoPinDetailContract.Presenter {


    @Override
    public void apply(int id) {
        Map<String,Object> map=new HashMap<>();
        map.put("recruit_id",id);
        // mView is cast to LifecycleOwner, so the attached view must be one or a
        // ClassCastException occurs; the response body string is ignored.
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/recruit/recruitapply", map,
                String.class, new RequestListener<String>() {
                    @Override
                    public void success(String data) {
                        mView.onResult(0,null);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.onResult(-1,null);
                    }
                });
    }
}
