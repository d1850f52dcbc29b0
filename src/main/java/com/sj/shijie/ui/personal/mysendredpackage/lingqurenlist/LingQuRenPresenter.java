/*
 * Turns the view's requests into POST calls and reports each outcome through the view's onResult
 * with a type code. It sends 0 with the list for a loaded page, 1 when addHandle succeeds, and -1
 * with null on any error. Each call casts the view to LifecycleOwner, so the attached view must
 * implement it or the cast throws.
 */
package com.sj.shijie.ui.personal.mysendredpackage.lingqurenlist;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.FocusAndFans;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LingQuRenPresenter extends BasePresenterImpl<LingQuRenContract.View> implements LingQuRenContract.Presenter {

    @Override
    public void getLingQuRen(String id, int offset) {
        Map<String, Object> map = new HashMap<>();
        map.put("ad_id", id);
        // The caller's page number is sent under "offset", with a fixed limit of 10.
        map.put("offset", offset);
        map.put("limit", 10);
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/map/getaduser", map, FocusAndFans.class, new RequestListListener<FocusAndFans>() {
            @Override
            public void onResult(List<FocusAndFans> data) {
                mView.onResult(0, data);
            }

            @Override
            public void onError(String msg) {
                // The base error handling runs first, then -1 lets the activity stop its spinners
                // and roll back a failed load-more.
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void addHandle(String toId, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("to_id", toId);
        // todata is always empty and typedata is fixed at 3, so only to_id and type vary between
        // calls.
        map.put("todata", "");
        map.put("typedata", 3);
        map.put("type", type);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/consult/addlike", map, String.class, new RequestListener<String>() {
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
}
