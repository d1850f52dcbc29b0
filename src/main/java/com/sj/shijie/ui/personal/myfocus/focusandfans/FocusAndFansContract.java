/*
 * A follows/fans list presenter offers two calls: fetch one page of a user's follows or fans, and
 * follow or unfollow another user. Both report back through the view's onResult.
 */
package com.sj.shijie.ui.personal.myfocus.focusandfans;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class FocusAndFansContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<FocusAndFansContract.View> {
        /**
         * type is 1 for follows and 2 for fans; offset carries the caller's page number, starting
         * at 1.
         */
        void getFocusAndFans(String userId, int type, int offset);

        void addHandle(String toId,String type);

    }
}
