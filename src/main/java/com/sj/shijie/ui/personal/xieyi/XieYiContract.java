/*
 * Pairs the web page screen's view and presenter interfaces; neither adds methods.
 */
package com.sj.shijie.ui.personal.xieyi;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class XieYiContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
