/*
 * Presenter for the edit-store screen, taking all of its behavior from BasePresenterImpl.
 */
package com.sj.shijie.ui.personal.editstoremsg;

import com.sj.shijie.mvp.BasePresenterImpl;

public class EditStoreMsgPresenter extends BasePresenterImpl<EditStoreMsgContract.View> implements EditStoreMsgContract.Presenter {
}
