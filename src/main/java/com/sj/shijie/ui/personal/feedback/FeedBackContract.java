package com.sj.shijie.ui.personal.feedback;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class FeedBackContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Result 0 when the server took it, -1 on failure.
         */
        void feedback(String content);
    }
}
