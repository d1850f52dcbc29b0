/*
 * Fetches one page of the merchant's goods by POST and reports the outcome to the view through
 * onResult: code 0 with the list on success, -1 with null on error.
 */
package com.sj.shijie.ui.maplive.sendad.select_goods;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectGoodsPresenter extends BasePresenterImpl<SelectGoodsContract.View> implements SelectGoodsContract.Presenter {

    @Override
    public void getFuJin(int offset) {
        // Page size is fixed at 10, and the page number is sent under the offset key; apply_id
        // comes from the shared User instance.
        Map<String,Object> map = new HashMap<>();
        map.put("apply_id", User.getInstance().getApply_id());
        map.put("type", 1);
        map.put("offset", offset);
        map.put("limit",10);
        // mView is cast to LifecycleOwner, so the view must be an activity or another lifecycle
        // owner.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/merchant/getproduct", map, GoodsItem.class, new RequestListListener<GoodsItem>() {
            @Override
            public void onResult(List<GoodsItem> list) {
                mView.onResult(0, list);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // This -1 call is what lets the activity close its dialog and roll back curPage
                // after a failure.
                mView.onResult(-1, null);
            }
        });
    }
}
