/*
 * Sends a GET to api/token/check with no parameters of its own and reports to the view: 1 after it
 * fills the shared User from the reply, or -1 on error.
 */
package com.sj.shijie.ui.splash;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;

public class SplashPresenter extends BasePresenterImpl<SplashContract.View> implements SplashContract.Presenter {
    @Override
    public void tokenLogin() {
        HashMap<String, Object> map = new HashMap<>();
        // The cast assumes the view is also a LifecycleOwner; any other view fails here.
        RXHttpUtil2.requestByGetAsResponse(((LifecycleOwner) mView), "api/token/check", map, User.class, new RequestListener<User>() {
            @Override
            public void success(User user) {
                User.getInstance().init(user);
                mView.onResult(1, null);
            }

            @Override
            public void onError(String response) {
                super.onError(response);
                mView.onResult(-1, null);
            }
        });
    }
}
