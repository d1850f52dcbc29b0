/*
 * Declares the empty view and presenter interfaces that tie the detail screen's activity and
 * presenter together.
 */
package com.sj.shijie.ui.livecircle.fangchan.detail;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class FangChanDetailContract {

    interface View extends BaseView {

    }


    interface Presenter extends BasePresenter<View> {

    }
}
