/*
 * Posts a query for one page of flash-sale goods to api/merchant/getkindattr, with type 1, an
 * empty apply_id and a fixed page size of 10. The view gets onResult with flag 0 and the list on
 * success, or flag -1 and null on error.
 */
package com.sj.shijie.ui.livecircle.moremiaoshalist;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreMiaoShaListPresenter extends BasePresenterImpl<MoreMiaoShaListContract.View> implements MoreMiaoShaListContract.Presenter {

    @Override
    public void getMiaoShas(final int curPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("apply_id", "");
        map.put("type", 1);
        // offset takes the 1-based page number as given.
        map.put("offset", curPage);
        map.put("limit", 10);
        // mView must be a LifecycleOwner for this cast to succeed.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/merchant/getkindattr", map, GoodsItem.class, new RequestListListener<GoodsItem>() {

            @Override
            public void onResult(List<GoodsItem> data) {
                mView.onResult(0, data);
            }

            @Override
            public void onError(String msg) {
                // The listener's default error handling runs before the view is told to roll back
                // its page.
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

}
