/*
 * Declares empty view and presenter interfaces that pair the filter screen with its presenter
 * through the base MVP types.
 */
package com.sj.shijie.ui.livecircle.fangchan.fangchanlist.fangchanfilter;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class FangChanFilterContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
