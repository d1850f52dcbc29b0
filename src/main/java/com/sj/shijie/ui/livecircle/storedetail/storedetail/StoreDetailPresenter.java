/*
 * Posts the id, the page offset and a fixed limit of 10 to the appraisal list endpoint. On success
 * it reports code 0 with the parsed Appraise list to the view's onResult, and on error it reports
 * code -1 with null.
 */
package com.sj.shijie.ui.livecircle.storedetail.storedetail;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.Appraise;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreDetailPresenter extends BasePresenterImpl<StoreDetailContract.View> implements StoreDetailContract.Presenter {

    @Override
    public void GetAppraiseList(String id, int offset) {
        Map<String,Object> map = new HashMap<>();
        map.put("apply_id",id);
        map.put("offset",offset);
        map.put("limit",10);
        // mView is cast to LifecycleOwner, so the view must be a lifecycle-aware component such as
        // the fragment.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner)mView,"api/merchant/getapplyremake",map,Appraise.class,new RequestListListener<Appraise>() {
            @Override
            public void onResult(List<Appraise> dataList) {
                mView.onResult(0,dataList);
            }

            @Override
            public void onError(String error) {
                // The base listener handles the error first, and then the view is told about the
                // failure so it can stop loading.
                super.onError(error);
                mView.onResult(-1,null);
            }
        });
    }
}
