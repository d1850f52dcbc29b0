/*
 * Issues the followers screen's two requests and reports back through the view's onResult. It
 * sends code 0 with a page of FocusAndFans, 1 when a follow change succeeds and -1 when either
 * request fails. Each call casts mView to LifecycleOwner.
 */
package com.sj.shijie.ui.personal.storefocus;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.FocusAndFans;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreFocusPresenter extends BasePresenterImpl<StoreFocusContract.View> implements StoreFocusContract.Presenter {

    @Override
    public void getFans(String applyId, int curPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("apply_id", applyId);
        // The caller's 1-based page number is sent under the key offset, with a fixed limit of 10
        // rows per request.
        map.put("offset", curPage);
        map.put("limit", 10);

        RXHttpUtil2.<FocusAndFans>requestByPostAsResponseList((LifecycleOwner) mView, "api/merchant/getattention", map,
                FocusAndFans.class, new RequestListListener<FocusAndFans>() {
                    @Override
                    public void onResult(List<FocusAndFans> result) {
                        mView.onResult(0, result);
                    }

                    @Override
                    public void onError(String code) {
                        super.onError(code);
                        mView.onResult(-1, null);
                    }

                });
    }

    @Override
    public void addHandle(String toId, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("to_id", toId);
        // todata is always empty and typedata is fixed at 3. Only to_id and type vary, and the
        // activity sends type as empty or "3".
        map.put("todata", "");
        map.put("typedata", 3);
        map.put("type", type);
        RXHttpUtil2.<String>requestByPostAsResponse((LifecycleOwner) mView,
                "api/consult/addlike", map,
                String.class, new RequestListener<String>() {
                    @Override
                    public void success(String result) {
                        // The response string is ignored, and code 1 makes the activity reload
                        // page 1.
                        mView.onResult(1, null);
                    }

                    @Override
                    public void onError(String code) {
                        super.onError(code);
                        mView.onResult(-1, null);
                    }
                });
    }

}
