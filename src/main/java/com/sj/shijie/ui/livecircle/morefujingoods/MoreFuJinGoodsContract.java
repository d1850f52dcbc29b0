/*
 * Declares the nearby-goods contract: the presenter loads one page of goods by page number.
 */
package com.sj.shijie.ui.livecircle.morefujingoods;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MoreFuJinGoodsContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void getFuJin(int curPage);
    }
}
