/*
 * Defines the list presenter calls: a paged goods fetch, a list/delist toggle and an activity
 * deletion, each reporting back through the view's onResult.
 */
package com.sj.shijie.ui.personal.mystoredetail.mystoregoodslist;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MyStoreGoodsListContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void GetStoreGoodslList(int flag, String id, String type, int curPage);

        void updown(String id, int type);

        void delete(String id, int type);
    }
}
