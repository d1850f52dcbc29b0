/*
 * Declares the category screen's view, which adds nothing to BaseView, and a presenter that loads
 * the category list.
 */
package com.sj.shijie.ui.livecircle.storetype;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

/**
 * @Desc 店铺分类列表页面相关接口
 */
public class StoreTypeContract {

    interface View extends BaseView{
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * 获取商家分类列表
         */
        void GetStoreCates();
    }
}
