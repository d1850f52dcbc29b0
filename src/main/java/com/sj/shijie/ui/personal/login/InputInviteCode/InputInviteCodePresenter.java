/*
 * Sends the entered invite text to the server and reports the outcome to the view. bind posts the
 * text under the key "promo", tied to the view's lifecycle. Success is reported as onResult(0) and
 * any error as onResult(-1), with no data in either case.
 */
package com.sj.shijie.ui.personal.login.InputInviteCode;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.Map;

public class InputInviteCodePresenter extends BasePresenterImpl<InputInviteCodeContract.View> implements InputInviteCodeContract.Presenter{

    @Override
    public void bind(String inviteCodeStr) {
        Map<String, Object> params = new HashMap<>();
        params.put("promo", inviteCodeStr);
        // The cast assumes the view is also a LifecycleOwner, as the activity is. A view that is
        // not one fails here with a ClassCastException.
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView
                , "api/user/promo", params, String.class, new RequestListener<String>() {
                    @Override
                    public void success(String data) {
                        mView.onResult(0, null);
                    }
                    @Override
                    public void onError(String error) {
                        // The base handler runs first, and then the view learns of the failure so
                        // it can hide its dialog.
                        super.onError(error);
                        mView.onResult(-1, null);
                    }
                });
    }
}
