/*
 * Declares the information screen's presenter, which fetches information types, and a view that
 * adds nothing to BaseView.
 */
package com.sj.shijie.ui.information;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class InformationContract {
    interface Presenter extends BasePresenter<View> {

        /**
         * 获取资讯类型列表
         */
        void getZXTypes();
    }

    interface View extends BaseView {

    }
}
