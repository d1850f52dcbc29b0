package com.sj.shijie.ui.personal.login;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class LoginContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Signs in with the code of a WeChat authorisation; onResult(1) once User holds the
         * signed-in user and the token is saved, -1 on an error.
         */
        void wxLogin(String code);
    }
}
