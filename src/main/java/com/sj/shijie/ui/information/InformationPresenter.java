/*
 * Posts an empty parameter map to "api/common/getconsulting", parses the reply as a list of
 * BaseBean, and hands the list to the view as request type 0. The fragment's onResult uses that
 * list to build its type tabs.
 */
package com.sj.shijie.ui.information;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationPresenter extends BasePresenterImpl<InformationContract.View> implements InformationContract.Presenter {

    @Override
    public void getZXTypes() {
        Map<String, Object> map = new HashMap<>();
        // mView is cast to LifecycleOwner, so any view implementing this contract must also be a
        // LifecycleOwner or the cast throws ClassCastException.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/common/getconsulting", map, BaseBean.class, new RequestListListener<BaseBean>() {
            @Override
            public void onResult(List<BaseBean> result) {
                mView.onResult(0, result);
            }
        });
    }
}
