/*
 * Pairs the followed-stores view with a presenter that loads one page of stores for a given page
 * number.
 */
package com.sj.shijie.ui.personal.myfocusstore;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MyFocusStoreContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<MyFocusStoreContract.View> {
        void getMyfocus(int curPage);
    }

}
