/*
 * Declares the MVP contract for the resume screen: the view only inherits the shared base view,
 * and the presenter uploads media, saves resumes and loads categories.
 */
package com.sj.shijie.ui.personal.myjianli;

import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.bean.JianLi;
import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

import java.util.List;

public class MyJianLiContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<MyJianLiContract.View> {
        void upLoadFile(List<LocalMedia> result);
        void addJinaLi(JianLi jianLi);
        void getZWType();
        void getMyJianLi();
    }
}
