/*
 * Presenter behind PublishArticalActivity, turning its two requests into HTTP calls through
 * RXHttpUtil2. Both calls report to the view through a single onResult(flag, value) method: 0
 * carries an uploaded image path, 1 carries a publish response, and -1 signals any error. mView is
 * cast to LifecycleOwner for each request, so the view must be one.
 */
package com.sj.shijie.ui.information.publishartical;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.entity.UpFile;

public class PublishArticalPresenter extends BasePresenterImpl<PublishArticalContract.View> implements PublishArticalContract.Presenter{

    @Override
    public void upLoadFile(String path) {
        HashMap<String, Object> params=new HashMap<>();
        List<UpFile> list=new ArrayList<>();
        // The single file is sent as the part named "file0".
        list.add(new UpFile("file0",path));
        RXHttpUtil2.requestUpLoadFileList((LifecycleOwner) mView, "api/common/upload", list,params, String.class, new RequestListListener<String>() {
            @Override
            public void onResult(List<String> ts) {
                // Only the first returned path is forwarded. The activity prefixes it with
                // Url.baseUrlImg before inserting it.
                mView.onResult(0,ts.get(0));
            }

            @Override
            public void onError(String ex) {
                super.onError(ex);
                // Flag -1 carries no value, and the activity uses it only to hide its progress
                // dialog.
                mView.onResult(-1,null);
            }
        });
    }

    @Override
    public void publish(String title,String content) {
        Map<String,Object> params=new HashMap<>();
        params.put("title",title);
        params.put("content",content);
        // The content is the editor's raw HTML, and every article is sent with typedata fixed at
        // 1.
        params.put("typedata",1);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/consult/addarticle", params, String.class, new RequestListener<String>() {
            @Override
            public void success(String t) {
                mView.onResult(1,t);
            }
            @Override
            public void onError(String ex) {
                super.onError(ex);
                mView.onResult(-1,null);
            }
        });
    }
}
