/*
 * Loads one page of received red packages by POST to "api/my/getredad". It reports back through
 * the view's onResult: 0 with the list on success, -1 with null on error.
 */
package com.sj.shijie.ui.personal.mygetredpackage;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.RedPackage;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGetRedPackagePresenter extends BasePresenterImpl<MyGetRedPackageContract.View> implements MyGetRedPackageContract.Presenter {

    @Override
    public void getRedPackages(int curPage) {
        Map<String, Object> param  = new HashMap<>();
        // offset carries the page number rather than a row offset; limit asks for 10 packages per
        // page.
        param.put("offset", curPage);
        param.put("limit", 10);
        // The view is cast to LifecycleOwner, so it must be an object such as the activity that
        // implements it.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/my/getredad", param, RedPackage.class, new RequestListListener<RedPackage>() {
            @Override
            public void onResult(List<RedPackage> info) {
                mView.onResult(0, info);
            }

            @Override
            public void onError(String error) {
                // The base error handling runs first; the view then receives -1 so it can close
                // its dialog and roll back the page.
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }
}
