/*
 * Declares the order-detail actions a presenter must offer, together with an empty view interface
 * that takes everything it needs from BaseView.
 */
package com.sj.shijie.ui.personal.personalorder.personorderdetail;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class PersonOrderDetailContract {
    interface Presenter extends BasePresenter<View> {

        void getDetail(String orderid, String applyId);

        void applyRefund(String orderId, String reasonId, String remark);

        void getReasons();

        /**
         * The presenter sends type to the server as the request's state value.
         */
        void handleEvent(String orderId,String applyId, int type);

        void getCode(String orderId,String applyId);

        void deleteOrder(String orderId,String applyId);


    }

    interface View extends BaseView {

    }
}
