/*
 * Declares the view and presenter pair for phone binding: the view gets results through BaseView,
 * and the presenter offers the three requests.
 */
package com.sj.shijie.ui.personal.login.bindphone;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class BindPhoneContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void getCode(String phone);

        void bind(String phone, String code);

        void checkPhone(String phone);
    }
}
