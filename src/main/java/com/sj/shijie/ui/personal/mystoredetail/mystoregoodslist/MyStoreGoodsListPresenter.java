/*
 * Sends the merchant goods requests for MyStoreGoodsListFragment and reports each outcome through
 * the view's onResult. The codes are 0 with the goods list, 1 after a list/delist change, 2 after
 * a deletion and -1 on any error. The view is cast to LifecycleOwner for every request, so it must
 * be one, as the fragment is.
 */
package com.sj.shijie.ui.personal.mystoredetail.mystoregoodslist;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyStoreGoodsListPresenter extends BasePresenterImpl<MyStoreGoodsListContract.View> implements MyStoreGoodsListContract.Presenter {
    @Override
    public void GetStoreGoodslList(int flag, String id, String type, int curPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("apply_id", id);
        map.put("type", type);
        // offset receives the fragment's 1-based page number as is, e.g. 3 for the third page,
        // alongside a fixed limit of 10.
        map.put("offset", curPage);
        map.put("limit", 10);
        // flag 1 queries getkindattr for activity goods; any other flag queries getproduct.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, flag == 1?"api/merchant/getkindattr":"api/merchant/getproduct", map, GoodsItem.class, new RequestListListener<GoodsItem>() {
            @Override
            public void onResult(List<GoodsItem> list) {
                mView.onResult(0, list);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void updown(String id, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", id);
        // state is the value the adapter computed, 1 or 0, the opposite of the item's current
        // state.
        map.put("state", type);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/updown", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String s) {
                mView.onResult(1, null);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });

    }

    @Override
    public void delete(String id, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("kind_id", id);
        // Deletion is keyed by kind id, not by product id.
        map.put("typedata", type);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/delkindattr", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String s) {
                mView.onResult(2, null);

            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }

}
