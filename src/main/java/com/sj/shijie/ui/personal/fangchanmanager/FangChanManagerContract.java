/*
 * Declares the roles for the property manager screen: an empty view, and a presenter that loads
 * pages of the user's listings and toggles a listing's status.
 */
package com.sj.shijie.ui.personal.fangchanmanager;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class FangChanManagerContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void getReleaseFangchans(int offset);

        /**
         * status is the listing's current status; the implementation sends the opposite.
         */
        void startOrShut(int id, String status);
    }
}
