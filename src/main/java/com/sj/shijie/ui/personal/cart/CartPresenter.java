/*
 * Sends the cart requests and reports each outcome through the view's onResult with an action
 * code. The codes are 0 with the fetched Cart list, 1 with the delete response string, and -1 with
 * null on failure. Each call casts the view to LifecycleOwner, so a view that does not implement
 * it fails with ClassCastException.
 */
package com.sj.shijie.ui.personal.cart;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.Cart;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartPresenter extends BasePresenterImpl<CartContract.View> implements CartContract.Presenter {
    @Override
    public void getCart(int offset) {
        Map<String, Object> map = new HashMap<>();
        // The page size is fixed at 10, and the caller's offset is passed through unchanged.
        map.put("offset", offset);
        map.put("limit", 10);
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/common/getshopping", map, Cart.class, new RequestListListener<Cart>() {
            @Override
            public void onResult(List<Cart> list) {
                mView.onResult(0, list);
            }

            @Override
            public void onError(String errorString) {
                // Keeps the listener's default error handling, then reports -1 with null.
                super.onError(errorString);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void deletedCart(String shoppingId) {

        Map<String, Object> map = new HashMap<>();
        map.put("shopping_id", shoppingId);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/common/delshopping", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String s) {
                mView.onResult(1, s);
            }

            @Override
            public void onError(String errorString) {
                super.onError(errorString);
                // Uses the same -1 code as a failed load, so onResult's action alone does not tell
                // which request failed.
                mView.onResult(-1, null);
            }
        });

    }
}
