/*
 * Sends the profile screen's two POST requests and reports each outcome to the view through
 * onResult with an integer code: 0 with the profile, 1 after a follow request succeeds, and -1
 * with null on any error.
 */
package com.sj.shijie.ui.personal.personalcenter;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.sj.shijie.bean.UserCenter;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.Map;

public class PersonalCenterPresenter extends BasePresenterImpl<PersonalCenterContract.View> implements PersonalCenterContract.Presenter {


    @Override
    public void getUserInfo(String user_id) {

        Map<String, Object> map = new HashMap<>();
        map.put("user_id",user_id);

        // The view is cast to LifecycleOwner, so only a lifecycle-aware view such as the activity
        // can be attached.
        RXHttpUtil2.requestByPostAsResponse(((LifecycleOwner) mView), "api/consult/getcenter", map, UserCenter.class,  new RequestListener<UserCenter>() {
            @Override
            public void success(UserCenter userCenter) {
                mView.onResult(0, userCenter);
            }

            @Override
            public void onError(String errorMg) {
                super.onError(errorMg);
                mView.onResult(-1, null);
            }

        });
    }

    @Override
    public void addHandle(String to_id, String type) {
        Map<String,Object> map=new HashMap<>();
        map.put("to_id",to_id);
        map.put("todata","");
        // typedata is always 3 and todata is always empty; only to_id and type change from call to
        // call.
        map.put("typedata",3);
        map.put("type",type);

        RXHttpUtil2.requestByPostAsResponse(((LifecycleOwner) mView), "api/consult/addlike", map, String.class,  new RequestListener<String>() {
            @Override
            public void success(String result) {
                // The response body is ignored; on code 1 the view fetches the profile again.
                mView.onResult(1, null);
            }

            @Override
            public void onError(String errorMg) {
                super.onError(errorMg);
                mView.onResult(-1, null);
            }

        });
    }
}
