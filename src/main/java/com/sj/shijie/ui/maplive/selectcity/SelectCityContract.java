/*
 * Pairs the city screen with a presenter whose one call loads every city and reports back through
 * onResult.
 */
package com.sj.shijie.ui.maplive.selectcity;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class SelectCityContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * All cities; result 0 with the list.
         */
        void getCities();
    }
}
