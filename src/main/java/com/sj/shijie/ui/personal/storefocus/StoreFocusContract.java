/*
 * Declares the followers screen's interfaces: the presenter loads one page of a store's followers
 * and follows or unfollows a user.
 */
package com.sj.shijie.ui.personal.storefocus;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class StoreFocusContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

        void getFans(String applyId, int curPage);

        void addHandle(String toId, String type);
    }

}
