/*
 * Posts the position id and page to the received-résumé endpoint. It reports the parsed JianLi
 * list to the view with code 0, or code -1 on any error.
 */
package com.sj.shijie.ui.personal.receivejianli;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.JianLi;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveJianLiPresenter extends BasePresenterImpl<ReceiveJianLiContract.View> implements ReceiveJianLiContract.Presenter {

    @Override
    public void getReceiveJianLi(int zhiweiId, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("recruit_id", zhiweiId);
        // The page number itself is sent as offset, with a fixed limit of 10 rows per request.
        map.put("offset", page);
        map.put("limit", 10);
        // mView must also be a LifecycleOwner, or this cast throws ClassCastException.
        RXHttpUtil2.requestByPostAsResponseList(
                (LifecycleOwner) mView,
                "api/recruit/checkrecruitapply",
                map,
                JianLi.class,
                new RequestListListener<JianLi>() {
                    @Override
                    public void onResult(List<JianLi> list) {
                        mView.onResult(0, list);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        mView.onResult(-1, null);
                    }
                }
        );
    }
}
