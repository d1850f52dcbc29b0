/*
 * Requests store details by posting the id as apply_id to api/merchant/getapply, with the request
 * tied to the view's lifecycle. Results come back through onResult: code 0 with the parsed
 * StoreDetailInfo on success, or -1 with null on error.
 */
package com.sj.shijie.ui.personal.mystoredetail;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.sj.shijie.bean.StoreDetailInfo;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.Map;

public class MyStoreDetailPresenter extends BasePresenterImpl<MyStoreDetailContract.View> implements MyStoreDetailContract.Presenter {
    @Override
    public void GetStoreFrontInfo(String store_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("apply_id", store_id);
        // Casting mView to LifecycleOwner requires the view to be an activity or fragment.
        // MyStoreDetailActivity meets this.
        RXHttpUtil2.requestByPostAsResponse(((LifecycleOwner)mView), "api/merchant/getapply", map, StoreDetailInfo.class, new RequestListener<StoreDetailInfo>() {
            @Override
            public void success( StoreDetailInfo storeDetailInfo) {
                mView.onResult(0, storeDetailInfo);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });


    }
}
