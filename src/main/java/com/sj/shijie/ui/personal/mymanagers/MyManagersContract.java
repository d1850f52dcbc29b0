/*
 * Declares the two presenter calls the managers screen uses. The view interface adds no methods of
 * its own.
 */
package com.sj.shijie.ui.personal.mymanagers;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

/**
 * des:我的管理员
 */
public class MyManagersContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void getManagers(int curPage);

        void addManager(String mobile);
    }
}
