/*
 * Declares the empty view and presenter contracts for the store goods tab container.
 */
package com.sj.shijie.ui.personal.mystoredetail.mystoregoods;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MyStoreGoodsContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
