/*
 * Sends the property manager's two requests and maps their outcomes onto the view's onResult
 * codes: 0 with a list for a loaded page, 1 for a successful status toggle, and -1 with null for
 * any failure. Both requests cast mView to LifecycleOwner, so the view must be one.
 */
package com.sj.shijie.ui.personal.fangchanmanager;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.FangChan;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FangChanManagerPresenter extends BasePresenterImpl<FangChanManagerContract.View> implements FangChanManagerContract.Presenter {

    @Override
    public void getReleaseFangchans(int offset) {
        Map<String, Object> map = new HashMap<>();
        // The page number arrives as offset; page size is fixed at 10.
        map.put("offset", offset);
        map.put("limit", 10);
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/estate/getmyestate", map, FangChan.class, new RequestListListener<FangChan>() {
            @Override
            public void onResult(List<FangChan> list) {
                mView.onResult(0, list);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void startOrShut(int id, String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        map.put("id", id);
        // Flips the status: "normal" becomes "hidden", and any other value, including null,
        // becomes "normal".
        map.put("status", TextUtils.equals("normal", status) ? "hidden" : "normal");
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/recruit/ojob", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String result) {
                // The reply body is ignored because only success matters; the activity reloads
                // page 1 in response.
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
