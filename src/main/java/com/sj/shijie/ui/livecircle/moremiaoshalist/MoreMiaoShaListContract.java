/*
 * Declares the flash-sale contract: the presenter loads one page of goods by page number.
 */
package com.sj.shijie.ui.livecircle.moremiaoshalist;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MoreMiaoShaListContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void getMiaoShas( int curPage);
    }
}
