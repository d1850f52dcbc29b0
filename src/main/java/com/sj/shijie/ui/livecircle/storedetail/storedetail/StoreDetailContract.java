/*
 * Declares one presenter call, which fetches a page of appraisals for an id, and a View contract
 * with no methods of its own.
 */
package com.sj.shijie.ui.livecircle.storedetail.storedetail;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class StoreDetailContract {

    interface Presenter extends BasePresenter<View> {

        void GetAppraiseList(String id,int offset);

    }

    interface View extends BaseView {


    }
}
