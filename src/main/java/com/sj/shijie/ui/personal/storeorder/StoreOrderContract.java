/*
 * Empty view and presenter contracts for the store-order host screen; they only fix the generic
 * types its MVP base expects.
 */
package com.sj.shijie.ui.personal.storeorder;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class StoreOrderContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
