/*
 * Sends the three phone-binding requests as GET calls through RXHttpUtil2 and reports each outcome
 * to the view by code. The codes are 0 after an SMS code is sent, 1 after a successful bind, 2
 * after the number check succeeds, and -1 on any failure. The check and the code request are
 * chained by the view, not here: the view calls getCode only after it receives 2.
 */
package com.sj.shijie.ui.personal.login.bindphone;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePresenter extends BasePresenterImpl<BindPhoneContract.View> implements BindPhoneContract.Presenter {

    @Override
    public void getCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        // The event value "bind" goes with both the code request and the bind request.
        params.put("event", "bind");
        // Casting mView to LifecycleOwner requires the view to implement it, otherwise a
        // ClassCastException is thrown; the cast lets the request be tied to that lifecycle.
        RXHttpUtil2.requestByGetAsResponse(((LifecycleOwner) mView), "api/sms/send", params, String.class, new RequestListener<String>() {
            @Override
            public void success(String data) {
                mView.onResult(0, null);
            }

            @Override
            public void onError(String message) {
                // The listener's default error handling runs before the view is told the request
                // failed.
                super.onError(message);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void bind(String mobile,String captcha) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        params.put("event", "bind");
        // The user id is read from the User singleton when bind is called.
        params.put("user_id", User.getInstance().getId());
        RXHttpUtil2.requestByGetAsResponse((LifecycleOwner) mView, "api/user/mobile", params, String.class, new RequestListener<String>() {
            @Override
            public void success(String data) {
                // The local mobile is updated only after the server reports success, so a failed
                // bind leaves the stored number unchanged.
                User.getInstance().setMobile(mobile);
                mView.onResult(1, null);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void checkPhone(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        RXHttpUtil2.requestByGetAsResponse((LifecycleOwner) mView, "api/validate/check_mobile_exist", params, String.class, new RequestListener<String>() {
            @Override
            public void success(String data) {
                // The response body is not inspected; any successful response counts as a passed
                // check.
                mView.onResult(2, null);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                mView.onResult(-1, null);
            }
        });
    }
}
