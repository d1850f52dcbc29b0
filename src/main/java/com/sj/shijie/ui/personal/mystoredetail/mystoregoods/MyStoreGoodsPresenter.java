/*
 * Presenter for the tab container; it adds nothing to the base presenter.
 */
package com.sj.shijie.ui.personal.mystoredetail.mystoregoods;

import com.sj.shijie.mvp.BasePresenterImpl;

public class MyStoreGoodsPresenter extends BasePresenterImpl<MyStoreGoodsContract.View> implements MyStoreGoodsContract.Presenter {
}
