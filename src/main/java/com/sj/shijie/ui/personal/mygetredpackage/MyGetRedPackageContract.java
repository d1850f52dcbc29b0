/*
 * Pairs the received-red-packages view with a presenter that loads one page for a given page
 * number.
 */
package com.sj.shijie.ui.personal.mygetredpackage;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MyGetRedPackageContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<MyGetRedPackageContract.View> {
        void getRedPackages(int curPage);
    }

}
