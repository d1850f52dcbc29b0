/*
 * Declares the requests ConfirmOrderActivity makes: address list, delivery fee, payment
 * parameters, order submission and pay-password check.
 */
package com.sj.shijie.ui.livecircle.confirmorder;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class ConfirmOrderContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void getAddressList();

        /**
         * lat and lon are the chosen address's coordinates.
         */
        void countDeliveryFee(String applyId, String guigeParam, double lat, double lon);


        void GetWeixinPayApi(String goodsTitle, String orderId, int payType, String countPrice);

        void submitOrder(String addressId, String guigeParam, String price);

        void verify(String pwd);
    }
}
