/*
 * Pairs a job-list view that adds nothing to BaseView with a presenter that loads result pages and
 * submits job applications.
 */
package com.sj.shijie.ui.livecircle.zhaopin.zhaopinlist.zhaopinitem;

import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class ZhaoPinItemContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * curPage is 1-based; the presenter sends it as the request offset.
         */
        void getZhiWei(String flag, EventItemManager.OnZhiWeiSearch onZhiWeiSearch, int curPage);

        void apply(int id);
    }
}
