/*
 * Requests one page of the user's published red packages by POST. It passes the result to the view
 * as flag 0 with the list, or as flag -1 with no data on error. The page number is sent as the
 * offset, with a fixed limit of 10 and state set to 1.
 */
package com.sj.shijie.ui.personal.mysendredpackage;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.RedPackage;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySendRedPackagePresenter extends BasePresenterImpl<MySendRedPackageContract.View>
        implements MySendRedPackageContract.Presenter {

    @Override
    public void getRedPackages(int curPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("state", 1);
        map.put("offset", curPage);
        map.put("limit", 10);
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/my/getad", map, RedPackage.class, new RequestListListener<RedPackage>() {
            @Override
            public void onResult(List<RedPackage> result) {
                mView.onResult(0, result);
            }

            @Override
            public void onError(String errorMsg) {
                // The base listener handles the error first; then the view is told, so it can
                // close its indicators and roll back the page.
                super.onError(errorMsg);
                mView.onResult(-1, null);
            }
        });
    }
}
