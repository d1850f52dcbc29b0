/*
 * Pairs the publish-video screen with a presenter that uploads picked media and submits a post's
 * content, uploaded file URLs and address.
 */
package com.sj.shijie.ui.livecircle.dilizhi.publishdynamic;

import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

import java.util.List;

public class PublishVideoContract {
    interface View  extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

        void upLoadFileList(List<LocalMedia> list);

        void publish(String content, String imgUrls, String s);
    }

}
