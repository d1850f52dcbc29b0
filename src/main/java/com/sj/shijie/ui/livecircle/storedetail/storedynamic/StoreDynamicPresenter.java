/*
 * Presenter that adds nothing to what BasePresenterImpl already does.
 */
package com.sj.shijie.ui.livecircle.storedetail.storedynamic;

import com.sj.shijie.mvp.BasePresenterImpl;

public class StoreDynamicPresenter extends BasePresenterImpl<StoreDynamicContract.View> implements StoreDynamicContract.Presenter {
}
