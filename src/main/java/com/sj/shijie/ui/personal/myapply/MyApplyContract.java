/*
 * Contract for the applications list: the view adds nothing to BaseView, and the presenter fetches
 * one page by number.
 */
package com.sj.shijie.ui.personal.myapply;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MyApplyContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        public void getReleaseZhiweis(int curPage);
    }
}
