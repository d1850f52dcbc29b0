/*
 * Pairs the edit-store view and presenter types, adding no methods beyond BaseView and
 * BasePresenter.
 */
package com.sj.shijie.ui.personal.editstoremsg;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class EditStoreMsgContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
