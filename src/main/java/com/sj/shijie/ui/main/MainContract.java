package com.sj.shijie.ui.main;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

/**
 * Results reach the view through onResult: type 0 carries a MsgCount, and -1 means failure.
 */
public class MainContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void getMsgCount();

        void getCities();

        void getReceiveMsgs();
    }
}
