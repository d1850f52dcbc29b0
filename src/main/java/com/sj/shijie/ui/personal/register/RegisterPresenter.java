/*
 * Presenter for registration that adds no behaviour beyond BasePresenterImpl.
 */
package com.sj.shijie.ui.personal.register;

import com.sj.shijie.mvp.BasePresenterImpl;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View> implements RegisterContract.Presenter  {

}
