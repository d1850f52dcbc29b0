/*
 * Declares the view and presenter contracts for the store category screen; the view adds nothing
 * to BaseView and the presenter has one call that loads categories.
 */
package com.sj.shijie.ui.livecircle.morestoretype;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MoreStoreTypeContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void getStoreType();
    }
}
