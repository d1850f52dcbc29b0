/*
 * Presenter for the follow screen that adds no behaviour to the base implementation.
 */
package com.sj.shijie.ui.personal.myfocus;

import com.sj.shijie.mvp.BasePresenterImpl;

public class MyFocusPresenter extends BasePresenterImpl<MyFocusContract.View> implements MyFocusContract.Presenter {
}
