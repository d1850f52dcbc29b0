/*
 * Sends both list requests as POST calls tied to the view's lifecycle and reports back through the
 * view's onResult with a numeric code. Code 0 carries the list for a fetched page, 1 means a
 * follow or unfollow succeeded, and -1 means either request failed. The view is cast to
 * LifecycleOwner, so it must implement that interface.
 */
package com.sj.shijie.ui.personal.myfocus.focusandfans;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.FocusAndFans;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FocusAndFansPresenter extends BasePresenterImpl<FocusAndFansContract.View> implements FocusAndFansContract.Presenter {
    @Override
    public void getFocusAndFans(String userId , final int type, int offset) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("type", type);// 1 我关注的 2 粉丝
        map.put("offset", offset);
        // Each page holds at most 10 rows; offset is sent exactly as the caller passes it, which
        // for the fragment is its page number.
        map.put("limit", 10);
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/consult/getlike3", map, FocusAndFans.class, new RequestListListener<FocusAndFans>() {
            @Override
            public void onResult(List<FocusAndFans> bean) {
                // The list goes to the view unchanged; an empty page still arrives as code 0.
                mView.onResult(0, bean);
            }

            @Override
            public void onError(String error) {
                // The base error handling runs first, then the view gets -1 so it can close its
                // dialog and roll back paging.
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void addHandle(String toId, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("to_id", toId);
        map.put("todata", "");
        // todata and typedata are fixed; only to_id and type change from call to call.
        map.put("typedata", 3);
        map.put("type", type);//空值表示关注，3表示取消关注
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/consult/addlike", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String bean) {
                // The response body is ignored; code 1 only signals that the follow state changed.
                mView.onResult(1, null);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }
}
