/*
 * Declares the store page contract: a view with only BaseView methods, and two presenter requests,
 * store fetch and follow.
 */
package com.sj.shijie.ui.livecircle.storedetail;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class StoreDetailContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void GetStoreFrontInfo(String id);

        void addFocus(String applyId);
    }
}
