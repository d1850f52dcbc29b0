/*
 * Sends the store application screen's network requests and reports each result to the view
 * through onResult with a numeric code. Code 0 carries the industry list, 1 the string returned by
 * an upload, 2 an accepted application and 3 the existing application info. Code -1 reports a
 * failed upload, apply or info load. mView is cast to LifecycleOwner on every call, so the view
 * must be one. Two helpers turn industry beans into their names and find a city id in a cached
 * JSON city list.
 */
package com.sj.shijie.ui.personal.storeapply;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.library.common.sharedpreference.SharedUtils;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.StoreApplyInfo;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.entity.UpFile;

public class StoreApplyPresenter extends BasePresenterImpl<StoreApplyContract.View> implements StoreApplyContract.Presenter {

    @Override
    public void getindustry() {

        Map<String, Object> map = new HashMap<>();

        // The request has no parameters and passes the whole list on with code 0. This listener
        // overrides no onError, so a failure here sends no -1.
        RXHttpUtil2.<BaseBean>requestByPostAsResponseList((LifecycleOwner) mView,
                "api/merchant/getindustry ", map,
                BaseBean.class, new RequestListListener<BaseBean>() {
                    @Override
                    public void onResult(List<BaseBean> result) {
                        mView.onResult(0, result);
                    }
                });

    }

    @Override
    public void upLoadFile(String filePath) {
        Map<String, Object> map = new HashMap<>();

        List<UpFile> file = new ArrayList<UpFile>();
        // The file goes under the part name file0. Only the first string of the returned list is
        // passed on with code 1, and an empty list makes get(0) throw.
        file.add(new UpFile("file0", filePath));

        RXHttpUtil2.<String>requestUpLoadFileList((LifecycleOwner) mView, "api/common/upload",
                file, map, String.class, new RequestListListener<String>() {
                    @Override
                    public void onResult(List<String> result) {
                        mView.onResult(1, result.get(0));
                    }

                    @Override
                    public void onError(String code) {
                        // The base error handling runs first, and then the view gets -1 with no
                        // data.
                        super.onError(code);
                        mView.onResult(-1, null);
                    }
                });
    }

    @Override
    public void apply(String applyId, String merchantName, String categoryId, String city, String address,
                      double lat, double lon,String image, int isDoorData, int isDisData, int isEpData,
                      String description, String freight) {
        Map<String, Object> map = new HashMap<>();
        // The id key is sent only for a non-empty applyId; otherwise the request carries no id at
        // all.
        if (!TextUtils.isEmpty(applyId)) {
            map.put("id", applyId);
        }
        // The user id comes from the User singleton, not from the caller.
        map.put("user_id", User.getInstance().getId());
        map.put("merchant_name", merchantName);
        map.put("category_id", categoryId);
        map.put("city", city);
        map.put("address", address);
        map.put("lat", lat);
        map.put("lon", lon);
        map.put("image", image);
        map.put("is_doordata", isDoorData);
        map.put("is_disdata", isDisData);
        map.put("is_epdata", isEpData);
        map.put("description", description);
        map.put("freight", freight);

        RXHttpUtil2.<String>requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/apply", map,
                String.class, new RequestListener<String>() {
                    @Override
                    public void success(String result) {
                        // The response string is ignored, and code 2 carries no data.
                        mView.onResult(2, null);
                    }

                    @Override
                    public void onError(String code) {
                        super.onError(code);
                        mView.onResult(-1, null);
                    }

                });
    }

    @Override
    public void getApplyInfo(String applyId) {
        Map<String, Object> map = new HashMap<>();
        map.put("apply_id", applyId);

        RXHttpUtil2.<StoreApplyInfo>requestByPostAsResponse((LifecycleOwner) mView, "api/merchant/getapplyd", map,
                StoreApplyInfo.class, new RequestListener<StoreApplyInfo>() {
                    @Override
                    public void success(StoreApplyInfo result) {
                        // The parsed StoreApplyInfo is handed on unchanged with code 3.
                        mView.onResult(3, result);
                    }

                    @Override
                    public void onError(String code) {
                        super.onError(code);
                        mView.onResult(-1, null);
                    }

                });
    }

    /**
     * Names come out in the same order as the beans, so an index chosen from the name list maps
     * back to breakBeans.get(index).
     */
    public List<String> getStringValues(List<BaseBean> breakBeans) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < breakBeans.size(); i++) {
            BaseBean breakBean = breakBeans.get(i);
            values.add(breakBean.getName());
        }
        return values;
    }

    public int getCityIdByName(String cityName) {
        List<CityEntity> list;
        // Cities are read as a JSON array stored under the key cities. With nothing stored the
        // list is empty and the method returns 0.
        if (!TextUtils.isEmpty(SharedUtils.getString("cities"))) {
            list = JSON.parseArray(SharedUtils.getString("cities"), CityEntity.class);
        } else {
            list = new ArrayList<>();
        }
        for (CityEntity cityEntity : list) {
            // Matching is by substring and the first hit in stored order wins. For example, a
            // stored name "AB city" matches cityName "AB", and an empty cityName matches the first
            // entry.
            if (cityEntity.getName().contains(cityName)) {
                return cityEntity.getId();
            }
        }
        return 0;
    }
}
