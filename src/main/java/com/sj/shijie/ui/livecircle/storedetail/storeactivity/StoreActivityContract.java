/*
 * Declares empty Presenter and View contracts that tie this screen's presenter and fragment to the
 * MVP base types.
 */
package com.sj.shijie.ui.livecircle.storedetail.storeactivity;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class StoreActivityContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
    }
}
