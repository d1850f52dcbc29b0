/*
 * Declares the empty View and Presenter interfaces for the ZhaoPinList screen.
 */
package com.sj.shijie.ui.livecircle.zhaopin.zhaopinlist;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class ZhaoPinListContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
