/*
 * Sends the search screen's requests as POST calls and reports through the view's onResult. It
 * sends 0 with the goods list for a page, 1 after updown succeeds, 2 after delete succeeds, and -1
 * with null on any error. Each call casts the view to LifecycleOwner, so the attached view must
 * implement it.
 */
package com.sj.shijie.ui.personal.mystoredetail.mystoresearch;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyStoreSearchPresenter extends BasePresenterImpl<MyStoreSearchContract.View> implements MyStoreSearchContract.Presenter {

    @Override
    public void GetStoreGoodslList(String id, int offset, String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("apply_id", id);
        // The key is sent as received, with no empty check here; the activity checks for empty
        // text only on explicit searches.
        map.put("key", key);
        // The caller's page number is sent under "offset", with a fixed limit of 10.
        map.put("offset", offset);
        map.put("limit", 10);
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/life/searchproduct", map, GoodsItem.class, new RequestListListener<GoodsItem>() {
            @Override
            public void onResult(List<GoodsItem> data) {
                mView.onResult(0, data);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void updown(String id, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", id);
        // The event's int type is sent unchanged as "state".
        map.put("state", type);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/updown", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String data) {
                mView.onResult(1, null);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void delete(String id, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("kind_id", id);
        map.put("typedata", type);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/delkindattr", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String data) {
                // Success reports type 2, which keeps it apart from the 1 that updown reports.
                mView.onResult(2, null);
            }

            @Override
            public void onError(String msg) {
                // The base handler runs first, then -1 lets the activity stop its spinners and,
                // during a load-more, step curPage back.
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }
}
