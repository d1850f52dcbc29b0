/*
 * Presenter for the goods tab fragment; it adds no behaviour to its base class.
 */
package com.sj.shijie.ui.livecircle.storedetail.goods;

import com.sj.shijie.mvp.BasePresenterImpl;

public class GoodsPresenter extends BasePresenterImpl<GoodsContract.View> implements GoodsContract.Presenter {

}
