/*
 * Declares the view and presenter interfaces that pair the goods tab fragment with its presenter.
 */
package com.sj.shijie.ui.livecircle.storedetail.goods;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class GoodsContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<GoodsContract.View> {
    }
}
