/*
 * Declares the presenter calls for loading job categories and releasing a ZhiWei, plus a view
 * contract that adds nothing to BaseView.
 */
package com.sj.shijie.ui.livecircle.zhaopin;

import com.sj.shijie.bean.ZhiWei;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class ZhaoPinContract {
    interface Presenter extends BasePresenter<View> {
        void getZWType();
        void release(ZhiWei zhiWei);
    }

    interface View extends BaseView {

    }
}
