/*
 * Presenter for the message detail screen; it adds no behaviour to BasePresenterImpl.
 */
package com.sj.shijie.ui.msg.systemmsg.systemmsgdetail;

import com.sj.shijie.mvp.BasePresenterImpl;

public class SystemMsgDetailPresenter extends BasePresenterImpl<SystemMsgDetailContract.View> implements SystemMsgDetailContract.Presenter {

}
