/*
 * Declares the payment-password presenter's three requests; their results reach the view through
 * onResult with an integer type.
 */
package com.sj.shijie.ui.personal.setpaypwd;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class SetPayPWDContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

        void getCode(String tel);

        void checkPhone(String tel);

        void setPayPwd(String paypwd, String tel, String code);

    }

}
