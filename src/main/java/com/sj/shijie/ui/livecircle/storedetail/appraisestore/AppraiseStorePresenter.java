/*
 * Sends the review screen's two network requests: a multipart upload of the picked pictures and a
 * post of the finished review. Each reply goes back through the view's onResult, where 0 carries
 * the uploaded URL list, 1 marks a saved review and -1 marks any error. The view is cast to
 * LifecycleOwner for both requests, so it must be a lifecycle owner such as the activity.
 */
package com.sj.shijie.ui.livecircle.storedetail.appraisestore;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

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

public class AppraiseStorePresenter extends BasePresenterImpl<AppraiseStoreContract.View> implements AppraiseStoreContract.Presenter  {

    @Override
    public void upLoadFileList(List<LocalMedia> list) {
        HashMap<String, Object> params = new HashMap<>();
        List<UpFile> urlList = new ArrayList<>();
        int i = 0;
        for (LocalMedia localMedia : list) {
            // Parts are named file0, file1 and so on in list order; the compressed file is sent
            // when there is one, otherwise the original path.
            urlList.add(new UpFile("file" + i, TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath()));
            i++;
        }
        // No extra form fields are sent, and the reply is parsed as a list of strings.
        RXHttpUtil2.requestUpLoadFileList((LifecycleOwner) mView, "api/common/upload",
                urlList, params,
                String.class, new RequestListListener<String>() {
                    @Override
                    public void onResult(List<String> result) {
                        mView.onResult(0, result);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.onResult(-1, null);
                    }
                });
    }


    @Override
    public void submit(String store_id, float level, String content, String images) {
        Map<String, Object> params = new HashMap<>();
        // The store id goes out under the key apply_id, and the rating goes out as a float under
        // star.
        params.put("apply_id", store_id);
        params.put("star", level);
        params.put("content", content);
        params.put("images", images);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/addapplyremake", params, String.class,
                new RequestListener<String>() {
                    @Override
                    public void success(String result) {
                        mView.onResult(1, null);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // Code -1 lets the view hide its progress dialog after the base error
                        // handler has run.
                        mView.onResult(-1, null);
                    }
                });
    }
}
