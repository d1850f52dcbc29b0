/*
 * Pairs a view with a presenter that uploads a list of picked media files and submits a FangChan
 * record.
 */
package com.sj.shijie.ui.livecircle.fangchan.zufang;

import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.bean.FangChan;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

import java.util.List;

public class ZuFangContract {
  interface View extends BaseView {

  }

  interface Presenter extends BasePresenter<View> {

    void release(FangChan fangChan);

    void upLoadFileList(List<LocalMedia> list);
  }
}
