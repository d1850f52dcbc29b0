/*
 * Runs the chat screen's three network calls and reports each outcome through the view's onResult
 * with an integer code: the caller's type for uploads, 2 for a history page, 3 for a sent message,
 * and -1 when an upload or history request fails. mView is cast to LifecycleOwner for every
 * request, so the attached view must be one.
 */
package com.sj.shijie.ui.msg.chat;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.library.chat.bean.MyMsg;
import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.entity.UpFile;

public class ChatPresenter extends BasePresenterImpl<ChatContract.View> implements ChatContract.Presenter {
    @Override
    public void upLoadFileList(List<LocalMedia> list, int type) {
        HashMap<String, Object> hashMap = new HashMap<>();
        List<UpFile> list2 = new ArrayList<>();
        // Parts are named file0, file1 and so on in list order, and a non-empty compressed path
        // wins over the original path.
        int n = 0;
        for (LocalMedia localMedia : list) {
            list2.add(new UpFile("file" + (n++), TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath()));
        }
        RXHttpUtil2.requestUpLoadFileList((LifecycleOwner) mView, "api/common/upload", list2, hashMap, String.class, new RequestListListener<String>() {
            @Override
            public void onResult(List<String> data) {
                // The returned list is handed on with the caller's type unchanged.
                mView.onResult(type, data);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void getRecord(String id, int page) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("to_id", id);
        // limit is fixed at 6 and offset takes the page argument as given, with no multiplication.
        hashMap.put("offset", page);
        hashMap.put("limit", 6);
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/message/getmessage", hashMap, MyMsg.class, new RequestListListener<MyMsg>() {
            @Override
            public void onResult(List<MyMsg> data) {
                mView.onResult(2, data);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void sendMsg(MyMsg myMsg) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("out_id", myMsg.getOut_id());
        hashMap.put("in_id", myMsg.getIn_id());
        hashMap.put("content", myMsg.getContent());
        hashMap.put("duration", myMsg.getDuration());
        hashMap.put("state", myMsg.getState());

        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/message/addusermessage", hashMap, String.class, new RequestListener<String>() {

            @Override
            public void success(String result) {
                // Only success reports back; this listener overrides no onError, so a failed send
                // never yields onResult(-1) from here.
                mView.onResult(3, null);
            }
        });
    }
}
