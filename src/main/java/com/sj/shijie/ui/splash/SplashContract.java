/*
 * Declares the splash view and a presenter whose tokenLogin checks the saved login.
 */
package com.sj.shijie.ui.splash;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class SplashContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void tokenLogin();
    }
}
