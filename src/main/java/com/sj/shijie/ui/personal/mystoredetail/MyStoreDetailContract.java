/*
 * Pairs the store screen with its presenter: one details request, with results delivered back
 * through the view's onResult.
 */
package com.sj.shijie.ui.personal.mystoredetail;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MyStoreDetailContract {
    interface Presenter extends BasePresenter<View> {
        void GetStoreFrontInfo(String store_id);
    }

    interface View extends BaseView{
    }
}
