/*
 * Pairs the withdrawal view with a presenter that submits a withdrawal and binds an account from a
 * login code.
 */
package com.sj.shijie.ui.personal.tixian;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class TiXianContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

        void tixian(String text, String type);

        void bindWx(String code);
    }
}
