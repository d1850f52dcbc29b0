/*
 * Declares the single presenter call the published-red-packages screen makes, which takes a page
 * number. The view interface adds no methods.
 */
package com.sj.shijie.ui.personal.mysendredpackage;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MySendRedPackageContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void getRedPackages(int curPage);
    }
}
