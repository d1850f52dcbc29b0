/*
 * Presenter with no behaviour of its own beyond what BasePresenterImpl supplies.
 */
package com.sj.shijie.ui.livecircle.storedetail.storeactivity;

import com.sj.shijie.mvp.BasePresenterImpl;

public class StoreActivityPresenter extends BasePresenterImpl<StoreActivityContract.View> implements StoreActivityContract.Presenter {
}
