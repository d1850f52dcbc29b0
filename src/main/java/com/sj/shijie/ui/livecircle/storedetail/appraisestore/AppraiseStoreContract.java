package com.sj.shijie.ui.livecircle.storedetail.appraisestore;

import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

import java.util.List;

/**
 * Pairs the review screen's view, which adds nothing to BaseView, with a presenter that uploads
 * pictures and submits the review.
 */
public class AppraiseStoreContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void upLoadFileList(List<LocalMedia> list);

        void submit(String store_id, float level, String content, String images);
    }



}
