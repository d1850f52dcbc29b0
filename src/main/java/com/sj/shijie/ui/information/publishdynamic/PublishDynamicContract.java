/*
 * Declares the presenter calls the publish screen uses: upload the picked media, fetch the
 * categories and submit a post; the view adds nothing beyond BaseView.
 */
package com.sj.shijie.ui.information.publishdynamic;

import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

import java.util.List;

public class PublishDynamicContract {
    interface Presenter extends BasePresenter<View> {

        void upLoadFileList(List<LocalMedia> result);

        void getZXTypes();

        void publish(String content, String images, int flagdata, String category_id);
    }

    interface View extends BaseView {

    }
}
