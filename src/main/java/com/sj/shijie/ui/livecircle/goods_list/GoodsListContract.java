/*
 * Defines the goods list view, which adds nothing to BaseView, and a presenter that fetches one
 * page of goods for a category and search key.
 */
package com.sj.shijie.ui.livecircle.goods_list;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class GoodsListContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void getGoods(String categoryId, int offset, String key);
    }
}
