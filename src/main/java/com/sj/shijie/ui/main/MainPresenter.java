package com.sj.shijie.ui.main;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.library.chat.bean.MyMsg;
import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.library.common.sharedpreference.SharedUtils;
import com.sj.shijie.bean.EventItemManager;
import com.sj.shijie.bean.MsgCount;
import com.sj.shijie.bean.MyLocation;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {
    @Override
    public void getCities() {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", "");
        // The cast requires mView to be a LifecycleOwner.
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/common/getcity", map, String.class,
                new RequestListener<String>() {

                    @Override
                    public void success(String s) {
                        // The raw response is cached as is. getCityIdByName later parses it as a
                        // CityEntity array.
                        SharedUtils.put("cities", s);
                    }
                });
    }

    @Override
    public void getReceiveMsgs() {
        Map<String, Object> map = new HashMap<>();
        // Uses the latest location, so MyLocation must already hold one.
        map.put("lon", MyLocation.getInstance().getLocation().getLongitude());
        map.put("lat", MyLocation.getInstance().getLocation().getLatitude());
        map.put("city", MyLocation.getInstance().getLocation().getCity());
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/message/getnew", map,
                MyMsg.class, new RequestListListener<MyMsg>() {
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                    }

                    @Override
                    public void onResult(List<MyMsg> list) {
                        // A null or empty list posts nothing, so ReceiveMsgList subscribers only
                        // ever see messages.
                        if (list == null || list.isEmpty()) return;
                        EventBus.getDefault().post(new EventItemManager.ReceiveMsgList(list));
                    }
                });
    }

    @Override
    public void getMsgCount() {
        HashMap<String, Object> map = new HashMap<>();
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/message/getflag", map,
                MsgCount.class, new RequestListener<MsgCount>() {
                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        // Failure is reported as type -1 with a null payload. MainActivity's
                        // onResult ignores it.
                        mView.onResult(-1, null);
                    }

                    @Override
                    public void success(MsgCount count) {
                        mView.onResult(0, count);
                    }

                });
    }

    /**
     * 通过市区名称取得id，找不到时返回0
     */
    public int getCityIdByName(String name) {
        // An empty cache gives an empty list, so the result is 0.
        List<CityEntity> cityEntityList = !TextUtils.isEmpty(SharedUtils.getString("cities")) ? JSON.parseArray(SharedUtils.getString("cities"), CityEntity.class) : new ArrayList<>();
        for (CityEntity cityEntity : cityEntityList) {
            // The first cached city whose name contains the given name wins, so a short name can
            // match a longer one that appears earlier in the list.
            if (cityEntity.getName().contains(name)) {
                return cityEntity.getId();
            }
        }
        return 0;
    }
}
