/*
 * Declares the cart screen's view and presenter pair: fetch a page of cart entries, or delete one
 * by id.
 */
package com.sj.shijie.ui.personal.cart;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;

public class CartContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

        void getCart(int offset);
        void deletedCart(String id);

    }
}
