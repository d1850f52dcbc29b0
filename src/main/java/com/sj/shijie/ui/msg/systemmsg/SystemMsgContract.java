/*
 * Declares the view and presenter pair for the system message list, whose presenter loads one page
 * by number.
 */
package com.sj.shijie.ui.msg.systemmsg;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class SystemMsgContract {
  interface View extends BaseView{
  }

  interface Presenter extends BasePresenter<View>{
    void getSystemMsgs(int curPage);
  }

}
