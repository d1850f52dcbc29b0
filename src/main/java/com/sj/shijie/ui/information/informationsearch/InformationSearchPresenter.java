/*
 * Sends two POST requests through RXHttpUtil2, each tied to the view's lifecycle, and reports the
 * outcome through mView.onResult with an int code. The search reports 0 with a Dynamic list,
 * addHandle reports 1 with null, and an error in either reports -1 with null. Because mView is
 * cast to LifecycleOwner, the view must be a lifecycle owner, such as an activity.
 */
package com.sj.shijie.ui.information.informationsearch;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.bean.Dynamic;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationSearchPresenter extends BasePresenterImpl<InformationSearchContract.View> implements InformationSearchContract.Presenter {


    @Override
    public void getZXList(String key, int offset) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        params.put("offset", offset);
        // The page size is fixed at 10 whatever offset is passed.
        params.put("limit", 10);
        RXHttpUtil2.requestByPostAsResponseList(
                (LifecycleOwner) mView,
                "api/consult/searcharticle",
                params,
                Dynamic.class,
                new RequestListListener<Dynamic>() {
                    @Override
                    public void onResult(List<Dynamic> mData) {
                            // Code 0 carries the list, so a receiver casts obj back to
                            // List<Dynamic>.
                            mView.onResult(0, mData);

                    }

                    @Override
                    public void onError(String msg) {
                        // The base listener's error handling runs first; only then is the view
                        // told, with code -1.
                        super.onError(msg);
                        mView.onResult(-1, null);
                    }
                });

    }

    @Override
    public void addHandle(int typeData, String toId, int toData, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("to_id", toId);
        params.put("todata", toData);
        params.put("typedata", typeData);
        params.put("type", type);


        RXHttpUtil2.requestByPostAsResponse(
                (LifecycleOwner) mView,
                "api/consult/addlike",
                params,
                String.class,
                new RequestListener<String>() {
                    @Override
                    public void success(String mData) {
                        // The String response body is ignored; only code 1 is reported.
                        mView.onResult(1, null);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.onResult(-1, null);
                    }
                });

    }
}
