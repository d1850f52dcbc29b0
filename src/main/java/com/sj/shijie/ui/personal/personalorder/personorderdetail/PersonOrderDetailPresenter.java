/*
 * Turns each order-detail action into a POST request and reports back through the view's onResult
 * with an integer code. The codes are 0 for the order detail, 1 for the refund reasons list, 2 for
 * an applied refund, 3 and 4 for the server's reply string from the button and code requests, 5
 * for a deletion, and -1 with null data for any failure. The view has to implement LifecycleOwner,
 * because every request casts mView to one. The code tells the view which type the second argument
 * holds.
 */
package com.sj.shijie.ui.personal.personalorder.personorderdetail;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.OrderDetail;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonOrderDetailPresenter extends BasePresenterImpl<PersonOrderDetailContract.View>
        implements PersonOrderDetailContract.Presenter {

    @Override
    public void getDetail(String orderId, String applyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_order_id", orderId);
        map.put("apply_id", applyId);
        // If the attached view does not implement LifecycleOwner, this cast throws
        // ClassCastException before any request is sent.
        RXHttpUtil2.requestByPostAsResponse(((LifecycleOwner) mView), "api/my/getorderdetails", map,
                OrderDetail.class, new RequestListener<OrderDetail>() {
                    @Override
                    public void success(OrderDetail orderDetail) {
                        mView.onResult(0, orderDetail);
                    }

                    @Override
                    public void onError(String msg) {
                        // The listener's default error handling runs first; the view then gets -1
                        // with null, so a failure never carries data.
                        super.onError(msg);
                        mView.onResult(-1, null);
                    }
                });
    }

    @Override
    public void applyRefund(String orderId, String reasonId, String remark) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        // The reason id goes out under the key apply_id, and the remark under the key name.
        map.put("apply_id", reasonId);
        map.put("name", remark);
        RXHttpUtil2.requestByPostAsResponse(((LifecycleOwner) mView), "api/my/refund", map,
                OrderDetail.class, new RequestListener<OrderDetail>() {
                    @Override
                    public void success(OrderDetail orderDetail) {
                        mView.onResult(2, orderDetail);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.onResult(-1, null);
                    }
                });
    }

    @Override
    public void getReasons() {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty parameter map. The list arrives through onResult rather than success and
        // is passed on unchanged with code 1.
        RXHttpUtil2.requestByPostAsResponseList(((LifecycleOwner) mView), "api/merchant/getrefund", map,
                BaseBean.class, new RequestListListener<BaseBean>() {
                    @Override
                    public void onResult(List<BaseBean> response) {
                        mView.onResult(1, response);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.onResult(-1, null);
                    }
                });
    }

    @Override
    public void handleEvent(String orderId, String apply,int state) {
        Map<String,Object> map = new HashMap<>();
        map.put("product_order_id",orderId);
        map.put("apply_id",apply);
        // state is sent as an int. For example, handleEvent("12", "0", 3) posts
        // product_order_id=12, apply_id=0 and state=3, and the reply string comes back with code
        // 3.
        map.put("state",state);
        RXHttpUtil2.requestByPostAsResponse(((LifecycleOwner) mView), "api/my/addbutton", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String s) {
                mView.onResult(3,s);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });

    }

    @Override
    public void getCode(String orderId,String apply) {
        Map<String,Object> map = new HashMap<>();
        map.put("product_order_id",orderId);
        map.put("apply_id",apply);
        RXHttpUtil2.requestByPostAsResponse(((LifecycleOwner) mView), "api/my/qrcode", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String s) {
                // The server's reply string is passed on as-is with code 4.
                mView.onResult(4,s);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void deleteOrder(String orderId,String apply) {
        Map<String,Object> map = new HashMap<>();
        map.put("product_order_id",orderId);
        map.put("apply_id",apply);
        RXHttpUtil2.requestByPostAsResponse(((LifecycleOwner) mView), "api/my/delpok", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String s) {
                // The reply string is discarded and null is sent, so the view learns of a
                // successful deletion only from code 5.
                mView.onResult(5,null);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });

    }


    /**
     * Maps the code-1 reasons list to their names in the same order; an empty list gives an empty
     * list, and a null list throws NullPointerException.
     */
    public List<String> getStringValues(List<BaseBean> list) {
        List<String> values = new ArrayList<>();
        for (BaseBean bean : list) {
            values.add(bean.getName());
        }
        return values;
    }

}
