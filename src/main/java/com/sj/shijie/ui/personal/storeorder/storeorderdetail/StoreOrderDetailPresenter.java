/*
 * Sends three POST requests keyed by an order id and an apply id. Each one reports to the view's
 * onResult with a code that names the action: 0 with an OrderDetail for the detail load, the
 * requested state for a button action, 8 for an agreed refund, and -1 with null whenever a request
 * fails. Every request casts mView to LifecycleOwner, so the attached view must be one or the call
 * throws ClassCastException.
 */
package com.sj.shijie.ui.personal.storeorder.storeorderdetail;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.sj.shijie.bean.OrderDetail;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.Map;

public class StoreOrderDetailPresenter extends BasePresenterImpl<StoreOrderDetailContract.View> implements StoreOrderDetailContract.Presenter {
    @Override
    public void getDetail(String order_id, String apply_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_order_id", order_id);
        map.put("apply_id", apply_id);

        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/my/getorderdetails", map, OrderDetail.class, new RequestListener<OrderDetail>() {
            @Override
            public void success(OrderDetail result) {
                mView.onResult(0, result);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void handleEvent(String order_id, String apply_id, final int state) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_order_id", order_id);
        map.put("apply_id", apply_id);
        map.put("state", state);

        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/my/addbutton", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String result) {
                mView.onResult(state, result);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void agreeRefund(String order_id, String apply_id) {
        Map<String, Object> map = new HashMap<>();
        // This endpoint takes the id under order_id, unlike the product_order_id key used by the
        // other two requests.
        map.put("order_id", order_id);
        map.put("apply_id", apply_id);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/refund/pay", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String result) {
                mView.onResult(8, result);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1, null);
            }
        });
    }
}
