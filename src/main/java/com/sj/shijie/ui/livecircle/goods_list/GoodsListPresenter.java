/*
 * Turns a goods list request into a POST with a fixed page size of 10 and hands the outcome back
 * to the view as a code and data pair.
 */
package com.sj.shijie.ui.livecircle.goods_list;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListPresenter extends BasePresenterImpl<GoodsListContract.View> implements GoodsListContract.Presenter {


    @Override
    public void getGoods(String categoryId, int offset, String key) {
        Map<String, Object> params = new HashMap<>();
        // The caller's page number goes out as offset, alongside the category, the key and a limit
        // of 10.
        params.put("categpry_id", categoryId);
        params.put("key", key);
        params.put("offset", offset);
        params.put("limit", 10);
        // mView is cast to LifecycleOwner, so the view must be one or this throws
        // ClassCastException.
        RXHttpUtil2.requestByPostAsResponseList(((LifecycleOwner) mView), "api/merchant/getcproduct", params, GoodsItem.class, new RequestListListener<GoodsItem>() {
            @Override
            public void onResult(List<GoodsItem> data) {
                mView.onResult(0, data);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // Code -1 with null data marks a failure, and the view treats any non-zero code as
                // an error.
                mView.onResult(-1, null);
            }
        });
    }
}
