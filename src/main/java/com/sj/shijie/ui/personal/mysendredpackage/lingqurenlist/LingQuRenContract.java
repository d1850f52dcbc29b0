/*
 * Pairs the list screen's view with a presenter that loads pages by id and sends a per-user handle
 * request.
 */
package com.sj.shijie.ui.personal.mysendredpackage.lingqurenlist;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class LingQuRenContract {

    interface View extends BaseView {

    }


    interface Presenter extends BasePresenter<View> {
        void getLingQuRen(String id, int curPage);

        void addHandle(String userId, String isCancel);

    }
}
