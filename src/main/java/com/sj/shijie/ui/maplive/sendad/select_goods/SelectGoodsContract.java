/*
 * Declares the view and presenter roles for the goods picker; the view adds nothing to BaseView,
 * and the presenter loads one page of goods.
 */
package com.sj.shijie.ui.maplive.sendad.select_goods;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class SelectGoodsContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Receives a page number, since the activity passes curPage here.
         */
        void getFuJin(int offset);
    }
}
