/*
 * Presenter for the ad-sending screen. Each request method posts to a server endpoint through
 * RXHttpUtil2 and reports back through the single mView.onResult(code, data) callback. Codes 0 to
 * 6 mark which request succeeded: distance, red money, red number, upload, create, pay and verify.
 * Every failure reports -1 with null data. Helper methods turn BaseBean lists into labels and look
 * up a city id in a cached JSON city list.
 */
package com.sj.shijie.ui.maplive.sendad;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.library.common.sharedpreference.SharedUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.sj.shijie.bean.BaseBean;
import com.sj.shijie.bean.PayParam;
import com.sj.shijie.bean.SubmitOrderInfo;
import com.sj.shijie.bean.User;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.entity.UpFile;

/**
 * Every request casts mView to LifecycleOwner, so the attached view must implement it or the cast
 * throws.
 */
public class SendAdPresenter extends BasePresenterImpl<SendAdContract.View> implements SendAdContract.Presenter {
    /**
     * Maps each bean to its name in the same order, for example to turn a list from getdistance
     * into picker labels.
     */
    public List<String> getStringValues(List<BaseBean> data) {
        List<String> strings = new ArrayList<>();
        for (BaseBean datum : data) {
            strings.add(datum.getName());
        }
        return strings;
    }

    /**
     * "个人店铺" is added only when the user has a non-empty apply id, so the list has two or three
     * entries. "自定义" sits at index 1 or index 2 accordingly, and callers that map choices by index
     * must allow for this.
     */
    public List<String> getCenterPointer() {
        List<String> centers = new ArrayList<>();
        centers.add("当前位置");
        if (!TextUtils.isEmpty(User.getInstance().getApply_id())) {
            centers.add("个人店铺");
        }
        centers.add("自定义");
        return centers;
    }

    /**
     * Parses the cached "cities" JSON and returns the id of the first city whose name contains
     * cityName, or 0 if the cache is empty or nothing matches. The match is by substring and list
     * order decides between hits; an empty cityName matches the first city.
     */
    public int getCityIdByName(String cityName) {
        List<CityEntity> data = new ArrayList<>();
        if (!TextUtils.isEmpty(SharedUtils.getString("cities"))) {
            data = JSON.parseArray(SharedUtils.getString("cities"), CityEntity.class);
        }
        for (CityEntity datum : data) {
            if (datum.getName().contains(cityName)) {
                return datum.getId();
            }
        }
        return 0;
    }

    @Override
    public void getdistance() {
        // The endpoint is called with no parameters.
        HashMap<String, Object> param = new HashMap<>();
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/map/getdistance", param, BaseBean.class, new RequestListListener<BaseBean>() {
            @Override
            public void onResult(List<BaseBean> list) {
                mView.onResult(0, list);
            }

            @Override
            public void onError(String msg) {
                // After the listener's default error handling, the view is told of the failure
                // with -1.
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void getredmoney() {
        HashMap<String, Object> param = new HashMap<>();
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/map/getredmoney", param, BaseBean.class, new RequestListListener<BaseBean>() {
            @Override
            public void onResult(List<BaseBean> list) {
                mView.onResult(1, list);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void getrednumber() {
        HashMap<String, Object> param = new HashMap<>();
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/map/getrednumber", param, BaseBean.class, new RequestListListener<BaseBean>() {
            @Override
            public void onResult(List<BaseBean> list) {
                mView.onResult(2, list);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void upLoadFileList(List<LocalMedia> list) {
        HashMap<String, Object> param = new HashMap<>();
        List<UpFile> upFiles = new ArrayList<>();
        int count = 0;
        for (LocalMedia localMedia : list) {
            upFiles.add(new UpFile("file" + count, TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath()));
            ++count;
        }
        RXHttpUtil2.requestUpLoadFileList((LifecycleOwner) mView, "api/common/upload", upFiles, param, String.class, new RequestListListener<String>() {
            @Override
            public void onResult(List<String> list) {
                mView.onResult(3, list);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void CreateActivity(
            String name,
            String description,
            int isVideo,
            String images,
            String price,
            String number,
            int scopeData,
            String categoryId,
            double lon,
            double lat,
            String city,
            String tel,
            String wx
    ) {
        // user_id comes from the User singleton. The other keys are the server's field names for
        // the given arguments.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", User.getInstance().getId());
        params.put("name", name);
        params.put("description", description);
        params.put("is_video", isVideo);
        params.put("images", images);
        params.put("price", price);
        params.put("number", number);
        params.put("scopedata", scopeData);
        params.put("category_id", categoryId);
        params.put("lon", lon);
        params.put("lat", lat);
        params.put("city", city);
        params.put("tel", tel);
        params.put("wx", wx);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/map/addad", params, SubmitOrderInfo.class, new RequestListener<SubmitOrderInfo>() {
            @Override
            public void success(SubmitOrderInfo submitOrderInfo) {
                // The created order info goes to the view with code 4.
                mView.onResult(4, submitOrderInfo);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void GetWeixinPayApi(String title, String body, int type, String fee) {
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        // The body argument travels as order_no and fee as money.
        params.put("order_no", body);
        params.put("type", type);
        params.put("money", fee);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/pay/pay", params, PayParam.class, new RequestListener<PayParam>() {
            @Override
            public void success(PayParam payParam) {
                // The payment parameters go to the view with code 5.
                mView.onResult(5, payParam);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void verify(String pass) {
        Map<String, Object> params = new HashMap<>();
        params.put("moneypassword", pass);
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/user/vmp", params, String.class, new RequestListener<String>() {
            @Override
            public void success(String s) {
                // The response string is ignored: a correct password shows up only as code 6 with
                // null data, and a failure as -1.
                mView.onResult(6,null);
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                mView.onResult(-1, null);
            }
        });
    }
}
