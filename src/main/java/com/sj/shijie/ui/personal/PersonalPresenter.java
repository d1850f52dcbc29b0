/*
 * Issues the personal-page requests and reports each outcome to the view through onResult with an
 * int code. Code 0 means the token check passed and the shared User was refreshed, 1 carries the
 * personal order count string, 2 carries the store order count string, and -1 is sent on any
 * failure. The view passed in as mView must also be a LifecycleOwner, because every request casts
 * it to one.
 */
package com.sj.shijie.ui.personal;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.Map;

public class PersonalPresenter extends BasePresenterImpl<PersonalContract.View> implements PersonalContract.Presenter {


    @Override
    public void tokenLogin() {
        Map<String, Object> params = new HashMap<>();

        // The params map is sent empty.
        RXHttpUtil2.requestByGetAsResponse((LifecycleOwner) mView, "api/token/check", params, User.class, new RequestListener<User>() {
            @Override
            public void success(User user) {
                // Copies the server's user into the shared User instance before notifying the
                // view, so the view reads updated data when it handles code 0.
                User.getInstance().init(user);
                mView.onResult(0, null);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // All three requests use -1 for failure, so the code alone does not show the view
                // which request failed.
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void getPersonalOrderCount() {
        Map<String, Object> params = new HashMap<>();
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/my/getordernum", params, String.class, new RequestListener<String>() {
            @Override
            public void success(String s) {
                mView.onResult(1, s);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void getStoreOrderCount() {
        // With no apply_id the method returns without a request or callback, so the view gets
        // neither code 2 nor -1.
        if (TextUtils.isEmpty(User.getInstance().getApply_id())) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("apply_id", User.getInstance().getApply_id());

        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/my/getapplynum", params, String.class, new RequestListener<String>() {
            @Override
            public void success(String pendingCount) {
                mView.onResult(2, pendingCount);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }
}
