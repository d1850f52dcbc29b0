/*
 * Declares the view and presenter roles for the live-circle screen. The presenter has one fetch
 * per section, and only the recommended fetch takes a page.
 */
package com.sj.shijie.ui.livecircle;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class LiveCircleContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

        void getStoreType();

        void getMiaoShas();

        void getFuJin();

        void getTuiJian(int page);
    }
}
