/*
 * Builds the request for each feed page or like/collect and reports back through the view's
 * onResult. It passes 0 with the list for a page, 1 after a successful like or collect, and -1
 * with null for any error. The view is cast to LifecycleOwner for the HTTP helper, so it must be
 * one, as the fragment is.
 */
package com.sj.shijie.ui.information.informationitem;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.Dynamic;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationItemPresenter extends BasePresenterImpl<InformationItemContract.View> implements InformationItemContract.Presenter {


    @Override
    public void getZXList(String categoryId, String typeData, String userId, int pageNum) {
        Map<String, Object> map = new HashMap<>();
        // Attention ("-1") and recommend ("-2") lists send only paging; every other type also
        // sends category, type and user.
        if (!TextUtils.equals("-1", typeData) && !TextUtils.equals("-2", typeData)) {
            map.put("category_id", categoryId);
            map.put("typedata", typeData);
            map.put("user_id", userId);
        }
        // offset is the page number, which the fragment counts from 1, with limit 10 per request.
        map.put("offset", pageNum);
        map.put("limit", 10);
        String url;
        if (TextUtils.equals("-1", typeData)) {
            url = "api/consult/getattention";
        } else if (TextUtils.equals("-2", typeData)) {
            url = "api/consult/getrecommend";
        } else if (TextUtils.equals("-3", typeData)) {
            url = "api/consult/searcharticle";
            // For search, categoryId carries the search word, sent as key as well as category_id.
            map.put("key", categoryId);
        } else {
            url = "api/consult/getarticle";
        }

        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, url, map, Dynamic.class, new RequestListListener<Dynamic>() {
            @Override
            public void onResult(List<Dynamic> datas) {
                mView.onResult(0, datas);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void addHandle(int type, String to_id, int todata, String handleParam) {
        Map<String, Object> map = new HashMap<>();
        map.put("to_id", to_id);
        map.put("todata", todata);
        // typedata here is the action (1 like, 2 collect) and type is the current-state flag from
        // the fragment; todata is the post's own typedata.
        map.put("typedata", type);
        map.put("type", handleParam);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/consult/addlike", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String data) {
                mView.onResult(1, null);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                mView.onResult(-1, null);
            }
        });
    }

}
