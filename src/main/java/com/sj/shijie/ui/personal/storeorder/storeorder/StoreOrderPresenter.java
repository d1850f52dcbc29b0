/*
 * Sends the order tab's four POST requests through RXHttpUtil2 and turns each answer into a call
 * to the view's onResult. The codes are 0 with the order list, the passed state for an action, 8
 * for a refund approval, 9 with an OrderDetail for the code, and -1 for any error once the
 * listener's own onError has run. mView is cast to LifecycleOwner for every request, so the view
 * must be one, as a fragment is.
 */
package com.sj.shijie.ui.personal.storeorder.storeorder;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.OrderDetail;
import com.sj.shijie.bean.StoreOrder;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreOrderPresenter extends BasePresenterImpl<StoreOrderContract.View> implements StoreOrderContract.Presenter {

    @Override
    public void getStoreOrders(int type, int curPage) {
        // For the page request, state is the tab type, apply_id comes from the User singleton,
        // offset carries the 1-based page number and limit is fixed at 10 rows.
        Map<String, Object> map = new HashMap<>();
        map.put("state", type);
        map.put("apply_id", User.getInstance().getApply_id());
        map.put("offset", curPage);
        map.put("limit", 10);
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/my/getapplyorder", map, StoreOrder.class, new RequestListListener<StoreOrder>() {
            @Override
            public void onResult(List<StoreOrder> data) {
                mView.onResult(0, data);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }


    @Override
    public void handleEvent(String productOrderId, String applyId, int state) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_order_id", productOrderId);
        map.put("apply_id", applyId);
        map.put("state", state);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/my/addbutton", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String data) {
                // The state sent comes back as the result code, which is how the view tells which
                // action succeeded. A state of 0, 8, 9 or -1 would be read as another result.
                mView.onResult(state, data);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void agreeRefund(String productOrderId, String applyId) {
        Map<String, Object> map = new HashMap<>();
        // The refund call sends the id under the key order_id, while the other requests use
        // product_order_id.
        map.put("order_id", productOrderId);
        map.put("apply_id", applyId);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/refund/pay", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String data) {
                mView.onResult(8, data);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void getCode(String productOrderId, String applyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_order_id", productOrderId);
        map.put("apply_id", applyId);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/my/qrcode", map, OrderDetail.class, new RequestListener<OrderDetail>() {
            @Override
            public void success(OrderDetail data) {
                mView.onResult(9, data);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }
}
