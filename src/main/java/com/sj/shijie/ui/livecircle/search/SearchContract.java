/*
 * Declares the contracts for the search screen: the view adds nothing to BaseView, and the
 * presenter offers a paged goods search and a paged store list filtered by category, key and city.
 */
package com.sj.shijie.ui.livecircle.search;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class SearchContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void getGoods(int curPage, String text,String city);

        /**
         * The id is the store category id, sent as an empty string when the screen has no
         * category.
         */
        void GetStoreList(int curPage, String id, String text,String city);
    }
}
