/*
 * Pairs the store search view with a presenter that searches a store's goods by page and key,
 * changes a product's up/down state, and deletes by id and type.
 */
package com.sj.shijie.ui.personal.mystoredetail.mystoresearch;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MyStoreSearchContract {

    interface View extends BaseView {

    }


    interface Presenter extends BasePresenter<View> {
        void GetStoreGoodslList(String id, int curPage, String key);

        void updown(String id, int i);

        void delete(String id, int i);
    }
}
