/*
 * Resolves a city name to an id using a JSON city list stored in shared preferences under
 * "cities"; it makes no network calls and no view callbacks.
 */
package com.sj.shijie.ui.livecircle.zhaopin.zhaopinlist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.library.common.sharedpreference.SharedUtils;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class ZhaoPinListPresenter extends BasePresenterImpl<ZhaoPinListContract.View> implements ZhaoPinListContract.Presenter {

    public ZhaoPinListPresenter() {
    }

    /**
     * Returns the id of the first stored city whose name contains cityname as a substring, so list
     * order decides ties. Returns 0 when nothing is stored or nothing matches.
     */
    public int getCityIdByName(String cityname) {
        List<CityEntity> cities = new ArrayList<>();

        // The stored string is read and parsed again on every call; nothing is cached.
        if (!TextUtils.isEmpty(SharedUtils.getString("cities"))) {
            cities = JSON.parseArray(SharedUtils.getString("cities"), CityEntity.class);
        }

        int id = 0;

        for (CityEntity city : cities) {
            if (city.getName().contains(cityname)) {
                id = city.getId();
                break;
            }
        }

        return id;
    }

}
