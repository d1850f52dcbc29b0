/*
 * Declares the résumé screen's presenter, which loads a résumé for a given user id.
 */
package com.sj.shijie.ui.livecircle.zhaopin.seejianli;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class SeeJianLiContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

        void getMyJianLi(String userId);

    }
}
