/*
 * Posts the collection-list request and the like/collect request, and reports to the view by code:
 * 0 with the page's Dynamic list, 1 after a toggle succeeds, and -1 after any failure. Both
 * requests are tied to the view's lifecycle by casting it to LifecycleOwner.
 */
package com.sj.shijie.ui.personal.mycollect;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.Dynamic;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectPresenter extends BasePresenterImpl<MyCollectContract.View> implements MyCollectContract.Presenter{

    @Override
    public void getCollect(int curPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", "");
        // The page number is sent as the offset, with a fixed page size of 10.
        params.put("offset", curPage);
        params.put("limit", 10);
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/consult/getlike2", params, Dynamic.class, new RequestListListener<Dynamic>() {
            @Override
            public void onResult(List<Dynamic> data) {
                // The list is passed to the view unchanged, and the activity casts it back to
                // List<Dynamic>.
                mView.onResult(0, data);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void addHandle(int typedata, String toId, int todata, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("to_id", toId);
        params.put("todata", todata);
        params.put("typedata", typedata);//1点赞，2收藏
        // type is "" or the same number as typedata, as the activity builds it from the item's
        // current flag.
        params.put("type", type);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner)mView, "api/consult/addlike", params, String.class, new RequestListener<String>() {
            @Override
            public void success(String data) {
                mView.onResult(1, null);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                mView.onResult(-1, null);
            }
        });
    }
}
