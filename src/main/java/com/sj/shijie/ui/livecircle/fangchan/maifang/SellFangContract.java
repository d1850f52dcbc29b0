/*
 * Pairs a view with no methods of its own and a presenter that uploads picked media and submits a
 * FangChan listing.
 */
package com.sj.shijie.ui.livecircle.fangchan.maifang;

import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.bean.FangChan;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

import java.util.List;

public class SellFangContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {


        void upLoadFileList(List<LocalMedia> list);

        void release(FangChan fangChan);
    }
}
