/*
 * Declares the view and presenter pair for the store order detail screen: the presenter loads
 * details, runs state actions and agrees refunds, then reports back through the view.
 */
package com.sj.shijie.ui.personal.storeorder.storeorderdetail;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class StoreOrderDetailContract {

    interface View extends BaseView {
        //result code
        //8同意退款
    }

    interface Presenter extends BasePresenter<View> {
        void getDetail(String order_id, String apply_id);

        void handleEvent(String order_id, String apply_id, int state);

        void agreeRefund(String order_id, String apply_id);
    }
}
