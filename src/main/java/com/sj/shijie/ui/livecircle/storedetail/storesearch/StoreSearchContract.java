/*
 * Defines the store search view, which adds nothing to BaseView, and a presenter that fetches one
 * page of a store's goods by key.
 */
package com.sj.shijie.ui.livecircle.storedetail.storesearch;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class StoreSearchContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void GetStoreGoodslList(String storeId, int offset, String key);
    }
}
