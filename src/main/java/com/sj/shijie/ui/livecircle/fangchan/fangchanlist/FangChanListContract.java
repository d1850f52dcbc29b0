/*
 * Declares the list screen's empty view interface and a presenter interface with one method that
 * takes a page number, city name and keyword.
 */
package com.sj.shijie.ui.livecircle.fangchan.fangchanlist;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class FangChanListContract {

    interface View extends BaseView {

    }


    interface Presenter extends BasePresenter<View> {
        void GetStoreList(int page, String cityName, String key);
    }
}
