/*
 * Declares the empty View and Presenter interfaces that tie the geography-journal screen to its
 * presenter.
 */
package com.sj.shijie.ui.livecircle.dilizhi;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

/**
 * 描述: 地理志
 */
public class DiLiZhiContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
