/*
 * Requests the category tree with no parameters and passes the list on as code 0, or null as -1
 * after the default error handling. It uses RXHttpUtil, while the store list presenter uses
 * RXHttpUtil2.
 */
package com.sj.shijie.ui.livecircle.storetype;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.StoreType;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Desc 店铺分类列表
 */
public class StoreTypePresenter extends BasePresenterImpl<StoreTypeContract.View> implements StoreTypeContract.Presenter {

    @Override
    public void GetStoreCates() {
        Map<String, Object> postMap = new HashMap<String, Object>();
        RXHttpUtil.requestByPostAsResponseList((LifecycleOwner) mView, "GetStoreCates", postMap, StoreType.class, new RequestListListener<StoreType>() {

            @Override
            public void onResult(List<StoreType> data) {
                mView.onResult(0, data);
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                mView.onResult(-1, null);
            }
        });
    }
}
