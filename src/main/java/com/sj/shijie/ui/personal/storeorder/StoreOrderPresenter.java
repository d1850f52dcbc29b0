/*
 * Presenter for the host screen; it makes no requests, because the tab fragments use their own
 * presenter.
 */
package com.sj.shijie.ui.personal.storeorder;

import com.sj.shijie.mvp.BasePresenterImpl;

public class StoreOrderPresenter extends BasePresenterImpl<StoreOrderContract.View> implements StoreOrderContract.Presenter {

}
