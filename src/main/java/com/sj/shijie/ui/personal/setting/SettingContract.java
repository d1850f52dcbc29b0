/*
 * Pairs the settings view with a presenter that uploads an image file and updates the user's
 * profile.
 */
package com.sj.shijie.ui.personal.setting;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class SettingContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

        void upLoadFile(String url);

        void alterUserInfo(String url,String nickName);
    }
}
