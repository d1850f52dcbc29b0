/*
 * Declares the MVP pair for the goods detail screen: an empty view on BaseView, and a presenter
 * that loads a product and adds a kind to the cart.
 */
package com.sj.shijie.ui.livecircle.goodsdetail;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class GoodsDetailContract {
    interface View extends BaseView {


    }

    interface Presenter extends BasePresenter<View> {

        void getGoodsDetail(String product_id);

        void addCart(String apply_id, String product_id, String kind_id, int count);
    }
}
