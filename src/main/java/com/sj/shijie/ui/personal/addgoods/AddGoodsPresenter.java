/*
 * Turns screen requests into HTTP calls and reports back through mView.onResult: 0 with the
 * uploaded URL list, 1 when the product is saved, and -1 on any error. Both requests pass the view
 * as a LifecycleOwner, tying them to the screen's lifecycle.
 */
package com.sj.shijie.ui.personal.addgoods;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.entity.UpFile;

public class AddGoodsPresenter extends BasePresenterImpl<AddGoodsContract.View> implements AddGoodsContract.Presenter {

    @Override
    public void upLoadFileList(List<LocalMedia> data) {
        // No extra form fields are sent with the upload.
        HashMap<String, Object> map = new HashMap<>();

        List<UpFile> list = new ArrayList<>();
        UpFile upFile;
        int index = 0;
        for (LocalMedia media : data) {
            // Parts are named file0, file1 and so on; for three media that gives file0 to file2,
            // each using the compressed path when present and the original path otherwise.
            upFile = new UpFile("file" + index, TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath());
            list.add(upFile);
            index++;
        }
        RXHttpUtil2.requestUpLoadFileList((LifecycleOwner) mView, "api/common/upload", list, map, String.class, new RequestListListener<String>() {
            @Override
            public void onResult(List<String> list) {
                mView.onResult(0, list);
            }

            @Override
            public void onError(String error) {
                // The base error handling runs first, then the screen hears -1 so it can close its
                // progress dialog.
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void addGoods(String p_id, String name, String main_images, String kind, String des_images) {
        Map<String, Object> map = new HashMap<>();
        // The seller id comes from the User singleton, not from the caller.
        map.put("user_id", User.getInstance().getId());
        map.put("p_id", p_id);
        map.put("name", name);
        map.put("main_images", main_images);
        map.put("kind", kind);
        map.put("des_images", des_images);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/addproduct", map, String.class, new RequestListener<String>() {
            @Override
            public void success(String s) {
                mView.onResult(1, null);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // The same -1 code is used as for an upload failure, which the screen handles by
                // only hiding the dialog.
                mView.onResult(-1, null);
            }
        });
    }
}
