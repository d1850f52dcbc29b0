/*
 * Contract pairing the invite-code view, which adds nothing to BaseView, with a presenter that
 * submits the entered text through bind.
 */
package com.sj.shijie.ui.personal.login.InputInviteCode;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class InputInviteCodeContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void bind(String inviteCodeStr);
    }
}
