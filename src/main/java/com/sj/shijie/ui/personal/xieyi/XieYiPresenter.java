/*
 * Presenter for the web page screen; all its behaviour comes from BasePresenterImpl.
 */
package com.sj.shijie.ui.personal.xieyi;

import com.sj.shijie.mvp.BasePresenterImpl;

public class XieYiPresenter extends BasePresenterImpl<XieYiContract.View> implements XieYiContract.Presenter {
}
