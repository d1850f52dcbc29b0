/*
 * Pairs the district screen with a presenter that loads districts by parent region id.
 */
package com.sj.shijie.ui.maplive.selectdistrict;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class SelectDistrictContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * nType is sent as the request's "pid", the id of the parent city.
         */
        void getDistricts(int nType);
    }
}
