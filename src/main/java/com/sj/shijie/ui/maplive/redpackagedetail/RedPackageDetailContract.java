/*
 * Names the red-package detail screen's two presenter calls, loading an activity's details and
 * claiming its red package, and its view type.
 */
package com.sj.shijie.ui.maplive.redpackagedetail;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class RedPackageDetailContract {

    interface Presenter extends BasePresenter<View> {
        void GetHongbaoInfo(String activity_id);//获取抢红包界面信息
        void GetHongbao(String activity_id);//获取红包


    }

    interface View extends BaseView {

    }

}
