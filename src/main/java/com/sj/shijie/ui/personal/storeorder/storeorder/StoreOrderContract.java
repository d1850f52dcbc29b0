/*
 * Contract between each order tab and its presenter: load a page of orders, send an order action,
 * approve a refund, or fetch a code. Every outcome reaches the view as an integer code through
 * onResult.
 */
package com.sj.shijie.ui.personal.storeorder.storeorder;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class StoreOrderContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void getStoreOrders(int state, int curPage);

        void handleEvent(String productOrderId, String applyId, int state);

        void agreeRefund(String productOrderId, String applyId);

        void getCode(String productOrderId, String applyId);
    }
}
