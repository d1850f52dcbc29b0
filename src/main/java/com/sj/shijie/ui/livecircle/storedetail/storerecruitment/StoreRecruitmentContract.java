/*
 * Declares empty Presenter and View contracts binding this screen's presenter and fragment to the
 * MVP base interfaces.
 */
package com.sj.shijie.ui.livecircle.storedetail.storerecruitment;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class StoreRecruitmentContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
    }
}
