/*
 * Loads the category list with an empty POST to the industry endpoint and hands the parsed
 * StoreType list to the view as type 0, or type -1 with null on failure.
 */
package com.sj.shijie.ui.livecircle.morestoretype;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.StoreType;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreStoreTypePresenter extends BasePresenterImpl<MoreStoreTypeContract.View> implements MoreStoreTypeContract.Presenter {


    @Override
    public void getStoreType() {
        Map<String, Object> map = new HashMap<>();
        // mView is cast to LifecycleOwner, so the view must be an Android lifecycle owner such as
        // the activity.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/merchant/getindustry", map, StoreType.class, new RequestListListener<StoreType>(){
            @Override
            public void onResult(List<StoreType> result) {
                mView.onResult(0,result);
            }

            @Override
            public void onError(String msg) {
                // The base handler runs first; the -1 call then lets the view close its loading
                // dialog.
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }
}
