/*
 * Sends order-related POST requests for the personal order screen and reports each outcome through
 * one view callback, onResult(code, data). Every request passes the view itself as the
 * LifecycleOwner, so the view must implement that interface or the cast throws ClassCastException.
 * The code tells the view which request finished: 0 order list, 1 refund reasons, 2 refund result,
 * 3 order action, 4 QR code, 5 deletion. Every failure, whichever request it came from, arrives as
 * -1 with null data.
 */
package com.sj.shijie.ui.personal.personalorder.personalorder;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.OrderDetail;
import com.sj.shijie.bean.StoreOrder;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalOrderPresenter extends BasePresenterImpl<PersonalOrderContract.View> implements PersonalOrderContract.Presenter {
    @Override
    public void getPersonalOrders(int state, int limit) {
        Map<String, Object> param = new HashMap<>();
        param.put("state", state);
        param.put("offset", limit);
        param.put("limit", 10);
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/my/getmyorder", param, StoreOrder.class,
                new RequestListListener<StoreOrder>() {
                    @Override
                    public void onResult(List<StoreOrder> data) {
                        mView.onResult(0, data);
                    }

                    // The base listener's error handling runs first, then the view receives -1, so
                    // both happen on each failure.
                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        mView.onResult(-1, null);
                    }
                });
    }

    @Override
    public void applyRefund(String orderNo, String id, String name) {
        Map<String, Object> param = new HashMap<>();
        param.put("order_id", orderNo);
        param.put("apply_id", id);
        param.put("name", name);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/my/refund", param, OrderDetail.class,
                new RequestListener<OrderDetail>() {
                    @Override
                    public void success(OrderDetail orderDetail) {
                        mView.onResult(2, orderDetail);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        mView.onResult(-1, null);
                    }
                });
    }

    @Override
    public void getReasons() {
        Map<String,Object> param=new HashMap<>();
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner)mView, "api/merchant/getrefund", param, BaseBean.class,
                new RequestListListener<BaseBean>() {
            @Override
            public void onResult(List<BaseBean> data) {
                mView.onResult(1,data);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1,null);
            }
        });
    }

    @Override
    public void handleEvent(String productId,String orderNo,int type) {
        Map<String,Object> param=new HashMap<>();
        param.put("product_order_id",productId);
        param.put("apply_id",orderNo);
        param.put("state",type);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner)mView, "api/my/addbutton", param, String.class,
                new RequestListener<String>() {
            @Override
            public void success(String data) {
                mView.onResult(3,data);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1,null);
            }
        });
    }

    @Override
    public void getCode(String productId, String orderNo) {
        Map<String,Object> param=new HashMap<>();
        param.put("product_order_id",productId);
        param.put("apply_id",orderNo);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner)mView, "api/my/qrcode", param, String.class,
                new RequestListener<String>() {
                    @Override
                    public void success(String data) {
                        mView.onResult(4,data);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        mView.onResult(-1,null);
                    }
                });
    }

    @Override
    public void deleteOrder(String productId,String orderNo) {
        Map<String,Object> param=new HashMap<>();
        param.put("product_order_id",productId);
        param.put("apply_id",orderNo);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner)mView, "api/my/delpok", param, String.class,
                new RequestListener<String>() {
                    @Override
                    public void success(String data) {
                        // The reply string is dropped here, so the view only learns that the
                        // deletion succeeded, through code 5.
                        mView.onResult(5,null);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        super.onError(errorMsg);
                        mView.onResult(-1,null);
                    }
                });
    }

    /**
     * Keeps the input order, so element i of the result is the name of datas.get(i). An empty list
     * gives an empty list, a null list throws NullPointerException, and a null name is added as
     * null.
     */
    public List<String> getStringValues(List<BaseBean> datas) {
        List<String> reason = new ArrayList<>();
        for (BaseBean data : datas) {
            reason.add(data.getName());
        }
        return reason;
    }
}
