/*
 * Declares empty view and presenter interfaces for the follow screen, adding nothing to the base
 * MVP types.
 */
package com.sj.shijie.ui.personal.myfocus;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MyFocusContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<MyFocusContract.View> {

    }
}
