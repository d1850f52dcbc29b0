/*
 * Declares presenter calls that load a page of posted positions and flip one position's status.
 */
package com.sj.shijie.ui.personal.zhiweimanager;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class ZhiWeiManagerContract {

    interface Presenter extends BasePresenter<View> {
        void getReleaseZhiweis(int page);

        void startOrShut(int id, String status);
    }

    interface View extends BaseView {
    }
}
