/*
 * Fetches one page of interaction notifications by POST and reports through the view's onResult:
 * type 0 with the list on success, or -1 with null on error. The activity relies on those two
 * codes to fill the adapter or roll back its page.
 */
package com.sj.shijie.ui.msg.interactivenotification;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.Dynamic;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InteractiveNotificationPresenter extends BasePresenterImpl<InteractiveNotificationContract.View> implements InteractiveNotificationContract.Presenter {

    public InteractiveNotificationPresenter() {
    }

    @Override
    public void getInteractiveNotificationMsgs(int curPage) {

        Map<String, Object> paramMap = new HashMap<>();
        // The page number itself goes under the key offset with a fixed limit of 10, so page 3
        // sends offset 3 and limit 10.
        paramMap.put("offset", curPage);
        paramMap.put("limit", 10);
        // The cast requires the view to be a LifecycleOwner, otherwise it throws
        // ClassCastException.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/consult/getmes", paramMap, Dynamic.class, new RequestListListener<Dynamic>() {
            @Override
            public void onResult(List<Dynamic> beanList) {
                mView.onResult(0,beanList);
            }

            @Override
            public void onError(String errorMsg) {
                // The base error handling runs first; the view then gets -1 so it stops its
                // indicators and steps the page back.
                super.onError(errorMsg);
                mView.onResult(-1,null);
            }
        });
    }


}
