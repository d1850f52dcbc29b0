/*
 * Declares the MVP pair for publishing: a plain BaseView and a presenter that uploads images and
 * publishes articles.
 */
package com.sj.shijie.ui.information.publishartical;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class PublishArticalContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void upLoadFile(String path);

        void publish(String title, String content);
    }
}
