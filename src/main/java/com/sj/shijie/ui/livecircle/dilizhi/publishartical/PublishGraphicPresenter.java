/*
 * Presenter for the publish-graphic screen. It uploads picked media and submits the article to the
 * geography endpoint, reporting each outcome back through the view's onResult with an integer
 * code. It also resolves a city name to an id from a cached city list.
 */
package com.sj.shijie.ui.livecircle.dilizhi.publishartical;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.library.common.sharedpreference.SharedUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishGraphicPresenter extends BasePresenterImpl<PublishGraphicContract.View>
        implements PublishGraphicContract.Presenter {


    @Override
    public void upLoadFile(List<LocalMedia> list) {
        // Casting the view to LifecycleOwner means the view must be a lifecycle owner such as an
        // activity. On success only the first returned URL is passed on, with code 0.
        RXHttpUtil2.requestUpLoadFileList((LifecycleOwner) mView,"api/common/upload", list,
                String.class,new RequestListListener<String>() {
            @Override
            public void onResult(List<String> list) {
                mView.onResult(0, list.get(0));
            }
            @Override
            public void onError(String msg) {
                super.onError(msg);
                // Code -1 signals failure for both upload and publish.
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void publish(String title, String content, String address) {

        Map<String, Object> params = new HashMap<>();

//        图文(1),视频(2)
        params.put("title", title);
        params.put("content", content);
        params.put("address", address);
        params.put("flagdata", 1);

        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/consult/addgeography", params,
                String.class,new RequestListener<String>() {
                    @Override
                    public void success(String response) {
                        // Code 1 carries the server's raw response string.
                        mView.onResult(1, response);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        mView.onResult(-1, null);
                    }
                });
    }

    /**
     * Parses the cached cities JSON and returns the id of the first entry whose name contains the
     * given text. It returns 0 when the cache is empty or nothing matches; for example, the name
     * "Lin" matches an entry named "Linyi".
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
