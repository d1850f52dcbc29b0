/*
 * Declares the job detail screen's presenter, which sends an apply request for a posting id.
 */
package com.sj.shijie.ui.livecircle.zhaopin.detail;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class ZhaoPinDetailContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

        void apply(int id);

    }
}
