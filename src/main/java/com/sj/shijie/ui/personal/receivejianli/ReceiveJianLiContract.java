/*
 * Declares the presenter call that loads one page of received résumés for a position.
 */
package com.sj.shijie.ui.personal.receivejianli;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class ReceiveJianLiContract {
    interface Presenter extends BasePresenter<View> {
        void getReceiveJianLi(int zhiweiId, int page);
    }

    interface View extends BaseView {
    }
}
