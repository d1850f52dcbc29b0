/*
 * Builds a paged POST request for a store's goods and reports the outcome to the view as a task
 * id: 0 with the parsed list on success, or -1 with null on error.
 */
package com.sj.shijie.ui.livecircle.storedetail.goodslist;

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
    public void GetStoreGoodslList(String id, int flag, String type, int curPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("apply_id", id);
        map.put("type", type);
        // The page number itself is sent as offset, with a limit of 10, so page 2 sends offset 2,
        // not 10.
        map.put("offset", curPage);
        map.put("limit", 10);
        String url = "";
        // Flag 1 selects the kind attribute endpoint, and any other value selects the product
        // endpoint.
        if (flag == 1) {
            url = "api/merchant/getkindattr";
        } else {
            url = "api/merchant/getproduct";
        }
        // The view is cast to LifecycleOwner, so the attached view must implement that interface.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, url, map, GoodsItem.class, new RequestListListener<GoodsItem>() {
            @Override
            public void onResult(List<GoodsItem> list) {
                mView.onResult(0, list);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });

    }
}
