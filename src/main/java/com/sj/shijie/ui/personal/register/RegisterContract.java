/*
 * Pairs the registration view and presenter types; neither adds methods to its base interface.
 */
package com.sj.shijie.ui.personal.register;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class RegisterContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }

}
