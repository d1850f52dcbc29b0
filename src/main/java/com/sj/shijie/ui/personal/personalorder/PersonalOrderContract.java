/*
 * Declares the empty view and presenter contracts that pair PersonalOrderActivity with
 * PersonalOrderPresenter.
 */
package com.sj.shijie.ui.personal.personalorder;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class PersonalOrderContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
