/*
 * Sends a store goods search as a POST with the store id, key, page and a page size of 10, and
 * reports back through the view's onResult.
 */
package com.sj.shijie.ui.livecircle.storedetail.storesearch;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreSearchPresenter extends BasePresenterImpl<StoreSearchContract.View> implements StoreSearchContract.Presenter {

    @Override
    public void GetStoreGoodslList(String storeId, int offset, String key) {
        Map<String, Object> params = new HashMap<>();
        // The store id goes under apply_id and the caller's page number under offset.
        params.put("apply_id", storeId);
        params.put("key", key);
        params.put("offset", offset);
        params.put("limit", 10);
        // mView must be a LifecycleOwner, here the activity, or the cast throws
        // ClassCastException.
        RXHttpUtil2.requestByPostAsResponseList(((LifecycleOwner) mView), "api/life/searchproduct", params, GoodsItem.class, new RequestListListener<GoodsItem>() {
            @Override
            public void onResult(List<GoodsItem> data) {
                mView.onResult(0, data);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // A failure reaches the view as code -1 with null data after the base handler
                // runs, and the activity then rolls back curPage.
                mView.onResult(-1, null);
            }
        });
    }
}
