/*
 * Sends the store page's two POST requests through RXHttpUtil2 and reports outcomes to the view by
 * code: 0 with the parsed store, 1 after a follow, -1 with null on any error. mView is cast to
 * LifecycleOwner, so the view must be one.
 */
package com.sj.shijie.ui.livecircle.storedetail;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.sj.shijie.bean.StoreDetailInfo;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.Map;

public class StoreDetailPresenter extends BasePresenterImpl<StoreDetailContract.View> implements StoreDetailContract.Presenter {


    @Override
    public void GetStoreFrontInfo(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("apply_id", id);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/getapply", map, StoreDetailInfo.class, new RequestListener<StoreDetailInfo>() {
            @Override
            public void success(StoreDetailInfo data) {
                mView.onResult(0, data);
            }

            @Override
            public void onError(String ex) {
                super.onError(ex);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void addFocus(String id) {
        Map<String, Object> map = new HashMap<>();
        // The follower is the current user from the User singleton, and the store is sent as
        // apply_id, the same key that GetStoreFrontInfo uses.
        map.put("user_id", User.getInstance().getId());
        map.put("apply_id", id);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/addattention", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String data) {
                // The response body is not used; code 1 only tells the activity to reload.
                mView.onResult(1, null);
            }

            @Override
            public void onError(String ex) {
                super.onError(ex);
                mView.onResult(-1, null);
            }
        });
    }
}
