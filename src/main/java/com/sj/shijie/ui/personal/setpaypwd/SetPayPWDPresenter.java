/*
 * Turns each payment-password action into an HTTP request through RXHttpUtil2 and reports the
 * outcome to the view as onResult(type, null): 0 when a code is sent, 1 when the password is
 * saved, 2 when the phone check succeeds and -1 on any error. Each call casts the view to
 * LifecycleOwner, so the view must be one or a ClassCastException follows.
 */
package com.sj.shijie.ui.personal.setpaypwd;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.Map;

public class SetPayPWDPresenter extends BasePresenterImpl<SetPayPWDContract.View> implements SetPayPWDContract.Presenter {

    @Override
    public void getCode(String tel) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", tel);
        // This event value matches the one setPayPwd sends with the captcha.
        map.put("event", "moneypassword");
        RXHttpUtil2.requestByGetAsResponse((LifecycleOwner) mView, "api/sms/send", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String res) {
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
    public void checkPhone(String tel) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", tel);
        RXHttpUtil2.requestByGetAsResponse((LifecycleOwner) mView, "api/validate/check_mobile_exist", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String res) {
                // Reports type 2, which SetPayPWDActivity handles only by hiding its dialog.
                mView.onResult(2, null);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    
    }

    @Override
    public void setPayPwd(String paypwd, String tel, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("moneypassword", paypwd);
        map.put("mobile", tel);
        map.put("captcha", code);
        map.put("event", "moneypassword");
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/user/moneypassword", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String res) {
                mView.onResult(1, null);
                // Stored only after the view has handled type 1, so the view's check of the stored
                // password still sees the value from before this change.
                User.getInstance().setMoneypassword(paypwd);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }
}
