/*
 * Presenter for the publish-video screen. It uploads picked media and submits the post to the
 * geography endpoint with flagdata 2, reporting outcomes to the view's onResult as codes 0, 2 and
 * -1. Two helpers map beans to names and resolve a city name to an id from the cached list.
 */
package com.sj.shijie.ui.livecircle.dilizhi.publishdynamic;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.library.common.sharedpreference.SharedUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishVideoPresenter extends BasePresenterImpl<PublishVideoContract.View>
        implements PublishVideoContract.Presenter {


    @Override
    public void upLoadFileList(List<LocalMedia> list) {
        RXHttpUtil2.requestUpLoadFileList((LifecycleOwner) mView,"api/common/upload", list,String.class, new RequestListListener<String>() {
            @Override
            public void onResult(List<String> list) {
                // The full URL list is passed on, and the activity adds it to its adapter.
                mView.onResult(0, list);
            }
            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void publish(String content, String images, String address) {

        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        // Holds the URL string that the activity builds from its adapter after the video upload.
        params.put("images", images);
        params.put("address", address);
        params.put("flagdata", 2);


        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView,"api/consult/addgeography", params,String.class, new RequestListener<String>() {
            @Override
            public void success(String response) {
                // Code 2 makes the activity show success and close.
                mView.onResult(2, response);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    /**
     * Collects each bean's name in input order; an empty list gives an empty result.
     */
    public List<String> getStringValues(List<BaseBean> items) {
        List<String> values = new ArrayList<>();
        for (BaseBean entity : items) {
            values.add(entity.getName());
        }
        return values;
    }

    /**
     * Returns the id of the first cached entry whose name contains the argument, so with entries
     * "North" then "North East" the name "North" yields the first one's id. It returns 0 when none
     * match or nothing is cached.
     */
    public int getCityIdByName(String name) {
        int cityId = 0;
        List<CityEntity> cityEntities = !TextUtils.isEmpty(SharedUtils.getString("cities")) ?
                JSON.parseArray(SharedUtils.getString("cities"), CityEntity.class) : new ArrayList<>();

        for (CityEntity cityEntity : cityEntities) {
            if (cityEntity.getName().contains(name)) {
                cityId = cityEntity.getId();
                break;
            }
        }
        return cityId;
    }
}
