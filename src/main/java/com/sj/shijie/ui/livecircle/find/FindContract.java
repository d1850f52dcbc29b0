/*
 * Declares the four loading calls the find screen's presenter offers, one of them paged by an
 * offset, and a view that adds nothing beyond BaseView.
 */
package com.sj.shijie.ui.livecircle.find;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class FindContract {
    interface Presenter extends BasePresenter<View> {
        void getMiaoShas();

        void getFuJin();

        void getTuiJian(int offset);

        void getStoreType();
    }

    interface View extends BaseView {

    }
}
