/*
 * Pairs an empty View with a Presenter that declares a paged article search and an addHandle
 * request.
 */
package com.sj.shijie.ui.information.informationsearch;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class InformationSearchContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void getZXList(String key, int offset);

        void addHandle(int d,String s,int sd,String a);

    }

}
