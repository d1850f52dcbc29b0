/*
 * Performs the network calls for the publish screen and reports each result to the view through
 * onResult with a numeric code. The codes are 0 for uploaded file URLs, 1 for the category list, 2
 * for a successful post, and -1 when an upload or a publish fails. The view is cast to
 * LifecycleOwner for each request, so it must be a lifecycle owner such as an activity.
 */
package com.sj.shijie.ui.information.publishdynamic;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.minlu.toast.ToastUtils;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.entity.UpFile;

public class PublishDynamicPresenter extends BasePresenterImpl<PublishDynamicContract.View> implements PublishDynamicContract.Presenter {

    @Override
    public void upLoadFileList(List<LocalMedia> result) {
        // An empty selection ends here with a toast and sends no request.
        if (result.size() == 0) {
            ToastUtils.show("选择照片或视频失败");
            return;
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        List<UpFile> list = new ArrayList<>();
        int position = 0;
        for (LocalMedia localMedia : result) {
            // Parts are named file0, file1 and so on in list order; the compressed copy is sent
            // when it exists, otherwise the original path.
            UpFile temFile = new UpFile("file" + position, TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath());
            list.add(temFile);
            position++;
        }

        RXHttpUtil2.requestUpLoadFileList((LifecycleOwner) mView, "api/common/upload", list,
                hashMap, String.class, new RequestListListener<String>() {

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        mView.onResult(-1, null);
                    }

                    @Override
                    public void onResult(List<String> responses) {
                        mView.onResult(0, responses);
                    }
                });
    }

    @Override
    public void getZXTypes() {
        HashMap<String, Object> hashMap = new HashMap<>();

        // Errors fall to the listener's default handling, so the view gets no callback for a
        // failed category load.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/common/getconsulting",
                hashMap, BaseBean.class, new RequestListListener<BaseBean>() {

                    @Override
                    public void onResult(List<BaseBean> responses) {
                        mView.onResult(1, responses);
                    }
                });
    }

    @Override
    public void publish(String content, String images, int flagdata, String category_id) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("content", content);
        hashMap.put("images", images);
        hashMap.put("flagdata", flagdata);
        hashMap.put("category_id", category_id);
        // typedata is fixed at 2 for every post from this screen, while flagdata carries 1 for
        // images or 2 for video.
        hashMap.put("typedata", 2);


        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView,
                "api/consult/addarticle",
                hashMap,
                String.class,
                new RequestListener<String>() {

                    @Override
                    public void success(String result) {
                        mView.onResult(2, result);
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        mView.onResult(-1, null);
                    }
                });
    }


    /**
     * Names come out in the same order as the beans, which the selector relies on to map an index
     * back to an id.
     */
    public List<String> getStringValues(List<BaseBean> beans) {
        List<String> strings = new ArrayList<>();
        for (BaseBean bean : beans) {
            strings.add(bean.getName());
        }
        return strings;
    }
}
