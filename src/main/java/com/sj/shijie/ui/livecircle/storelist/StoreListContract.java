/*
 * Declares the store list screen's view and presenter. The view adds nothing to BaseView, and the
 * presenter fetches one page of stores.
 */
package com.sj.shijie.ui.livecircle.storelist;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

/**
 * @Desc 店铺列表页面相关接口
 */
public class StoreListContract {

    interface View extends BaseView{
    }

    /**
     * offset is the page number from the activity, id is the category id (empty for none) and
     * keyword is the search text.
     */
    interface Presenter extends BasePresenter<View>{
        /**
         * 获取店铺列表
         */
        void GetStoreList(int offset, String id, String keyword);
    }
}
