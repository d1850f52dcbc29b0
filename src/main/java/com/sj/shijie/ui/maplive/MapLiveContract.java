package com.sj.shijie.ui.maplive;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MapLiveContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Stores and the user/merchant counts of a city: onResult(0, UserAndMerchantCpunt).
         */
        void getAllStore(String city);

        /**
         * Red packets around the saved location: onResult(1, List of RedPackage).
         */
        void getRedPackage();
    }
}
