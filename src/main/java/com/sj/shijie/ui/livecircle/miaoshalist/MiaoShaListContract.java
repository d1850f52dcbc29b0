/*
 * Pairs this screen's view and presenter interfaces, which add nothing to the MVP base types.
 */
package com.sj.shijie.ui.livecircle.miaoshalist;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MiaoShaListContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
