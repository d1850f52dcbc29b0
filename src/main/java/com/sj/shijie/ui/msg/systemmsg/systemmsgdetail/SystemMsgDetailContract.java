/*
 * Declares empty view and presenter roles for the message detail screen, which needs nothing
 * beyond the base contracts.
 */
package com.sj.shijie.ui.msg.systemmsg.systemmsgdetail;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class SystemMsgDetailContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
