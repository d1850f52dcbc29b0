/*
 * Posts the feedback content to api/user/feedback and maps the outcome onto the view: 0 with the
 * reply string, or -1 with null after the base class has handled the error message.
 */
package com.sj.shijie.ui.personal.feedback;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListener;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.HashMap;
import java.util.Map;

public class FeedBackPresenter extends BasePresenterImpl<FeedBackContract.View> implements FeedBackContract.Presenter {
    @Override
    public void feedback(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        // The view must be a LifecycleOwner or this cast throws.
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/user/feedback", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String s) {
                mView.onResult(0, s);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }
}
