/*
 * Pairs the publish-graphic screen with a presenter that uploads picked media files and submits an
 * article's title, content and address.
 */
package com.sj.shijie.ui.livecircle.dilizhi.publishartical;

import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

import java.util.List;

public class PublishGraphicContract {


    interface View  extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

        void upLoadFile(List<LocalMedia> list);

        void publish( String title, String content, String address);
    }

}
