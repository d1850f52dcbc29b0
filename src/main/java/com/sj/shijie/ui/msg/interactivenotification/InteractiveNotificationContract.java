/*
 * Pairs the notification screen's view and presenter; the view adds nothing beyond BaseView and
 * the presenter offers one paged fetch.
 */
package com.sj.shijie.ui.msg.interactivenotification;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class InteractiveNotificationContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<InteractiveNotificationContract.View> {

        //获取互动通知列表
        void getInteractiveNotificationMsgs(int page);

    }
}
