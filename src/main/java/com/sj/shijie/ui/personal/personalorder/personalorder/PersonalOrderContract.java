/*
 * Declares the contract for one order tab: the presenter loads a page of orders by type plus the
 * refund reasons, and sends refund, delete, event and code requests keyed by order id and store
 * id.
 */
package com.sj.shijie.ui.personal.personalorder.personalorder;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class PersonalOrderContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void getPersonalOrders(int type, int count);

        void getReasons();

        void applyRefund(String order_ap_id, String apply_id, String reason);

        void deleteOrder(String order_ap_id, String apply_id);

        void handleEvent(String order_ap_id, String apply_id, int courseid);

        void getCode(String order_ap_id, String apply_id);
    }
}
