/*
 * Sends the goods detail screen's two POST requests and reports each outcome through the view's
 * onResult: 1 with the parsed GoodsItem for a detail load, 0 for a cart add, and -1 after the base
 * error handling when either fails. It also turns a comma-separated image list into full banner
 * URLs.
 */
package com.sj.shijie.ui.livecircle.goodsdetail;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.library.common.http.Url;
import com.sj.shijie.bean.GoodsItem;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailPresenter extends BasePresenterImpl<GoodsDetailContract.View> implements GoodsDetailContract.Presenter {
    /**
     * Prefixes each comma-separated name with Url.baseUrlImg: "a.jpg,b.jpg" gives two URLs, and an
     * empty string gives one entry that is the base alone.
     */
    public List<String> getBannersUrls(String update_image) {
        List<String> bannersUrls = new ArrayList<>();
        for (String str : update_image.split(",")) {
            bannersUrls.add(Url.baseUrlImg + str);
        }
        return bannersUrls;
    }

    @Override
    public void addCart(String apply_id, String product_id, String kind_id, int count) {
        // Sends the current user's id with the store, product and kind ids, and the count as
        // "number".
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", User.getInstance().getId());
        map.put("apply_id", apply_id);
        map.put("product_id", product_id);
        map.put("kind_id", kind_id);
        map.put("number", count);
        // mView is cast to LifecycleOwner, so the view must be one; the response body is read as a
        // String and not inspected.
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/common/addshopping", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String data) {
                mView.onResult(0, null);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void getGoodsDetail(String product_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", product_id);
        // The response parses into a GoodsItem, which the activity then draws.
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/productdetail", map, GoodsItem.class, new RequestListener<GoodsItem>() {
            @Override
            public void success(GoodsItem data) {
                mView.onResult(1, data);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }
}
