/*
 * Exchanges a WeChat authorisation code for the user with a GET to api/user/wxlogin, tagged with
 * platform wx. On success it loads the reply into the shared User instance and saves the token
 * before reporting 1, so the view can read the mobile number at once; errors report -1.
 */
package com.sj.shijie.ui.personal.login;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.library.common.sharedpreference.SharedUtils;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {
    @Override
    public void wxLogin(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("platform", "wx");
        RXHttpUtil2.requestByGetAsResponse((LifecycleOwner) mView, "api/user/wxlogin", map, User.class, new RequestListener<User>() {
            @Override
            public void success(User user) {
                // This must run before onResult, because LoginActivity chooses its next screen
                // from User.getInstance().getMobile() inside it.
                User.getInstance().init(user);
                // SplashActivity reads the saved token on the next start.
                SharedUtils.put("token", user.getToken());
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
