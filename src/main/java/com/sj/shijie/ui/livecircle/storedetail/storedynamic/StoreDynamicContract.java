/*
 * Declares empty Presenter and View contracts that connect this screen's presenter and fragment to
 * the MVP bases.
 */
package com.sj.shijie.ui.livecircle.storedetail.storedynamic;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class StoreDynamicContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
    }
}
