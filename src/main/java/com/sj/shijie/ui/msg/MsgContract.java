/*
 * Declares the message-list view and a presenter that fetches message pages by page number.
 */
package com.sj.shijie.ui.msg;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class MsgContract {

    interface View extends BaseView {
    }


    interface Presenter extends BasePresenter<View> {
        void getMsgs(int curPage);

    }
}
