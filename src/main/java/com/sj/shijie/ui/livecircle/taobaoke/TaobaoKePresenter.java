/*
 * Builds the goods request from a page and search text, then reports the outcome to the view as
 * code 0 with the list or -1 with null.
 */
package com.sj.shijie.ui.livecircle.taobaoke;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.sj.shijie.bean.TaoBaoGoodsItem;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaobaoKePresenter extends BasePresenterImpl<TaobaoKeContract.View> implements TaobaoKeContract.Presenter {
    @Override
    public void getGoods(int p, String search) {
        Map<String, Object> params = new HashMap<>();
        // Null or empty search text selects list mode with no key, and otherwise search mode sends
        // the text as key. Example: page 2 with search text "phone" sends m=search, key=phone,
        // offset=2, limit=10.
        params.put("m", TextUtils.isEmpty(search) ? "list" : "search");
        if (!TextUtils.isEmpty(search)) {
            params.put("key", search);
        }
        params.put("offset", p);
        params.put("limit", 10);

        // mView is cast to LifecycleOwner, so the view must be one or a ClassCastException is
        // thrown.
        RXHttpUtil2.requestByGetAsResponseList((LifecycleOwner) mView, "taobao.php", params, TaoBaoGoodsItem.class, new RequestListListener<TaoBaoGoodsItem>() {
            @Override
            public void onResult(List<TaoBaoGoodsItem> list) {
                mView.onResult(0, list);
            }

            @Override
            public void onError(String msg) {
                // The fragment reads -1 as a failed page and steps its page counter back.
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }
}
