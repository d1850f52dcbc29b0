/*
 * Declares the list view and a presenter that loads one page of a store's goods by store id, flag,
 * type and page number.
 */
package com.sj.shijie.ui.livecircle.storedetail.goodslist;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class GoodsListContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<GoodsListContract.View> {
        void GetStoreGoodslList(String id, int flag, String type, int curPage);

    }
}
