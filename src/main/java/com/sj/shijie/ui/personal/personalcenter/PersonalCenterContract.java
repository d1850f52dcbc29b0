/*
 * Pairs a marker view with a presenter that fetches a profile and sends a follow request.
 */
package com.sj.shijie.ui.personal.personalcenter;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class PersonalCenterContract {
    interface View extends BaseView {
    }
    interface Presenter extends BasePresenter<PersonalCenterContract.View> {
        void getUserInfo(String user_id);
        void addHandle(String to_id, String type);
    }
}
