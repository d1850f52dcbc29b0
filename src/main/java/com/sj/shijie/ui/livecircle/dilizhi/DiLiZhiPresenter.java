/*
 * Presenter for the geography-journal screen; its only own work is mapping a city name to an id,
 * using the city list cached as JSON under the key cities.
 */
package com.sj.shijie.ui.livecircle.dilizhi;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.library.common.sharedpreference.SharedUtils;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 地理志
 */
public class DiLiZhiPresenter extends BasePresenterImpl<DiLiZhiContract.View> implements DiLiZhiContract.Presenter {
    /**
     * Returns the id of the first cached city whose name contains the given text; for example, a
     * cached "Hangzhou City" matches "Hangzhou". Returns 0 when the cache is empty or nothing
     * matches.
     */
    public int getCityIdByName(String city) {
        List<CityEntity> list = new ArrayList<>();
        if (!TextUtils.isEmpty(SharedUtils.getString("cities"))) {
            list = JSON.parseArray(SharedUtils.getString("cities"), CityEntity.class);
        }

        int id = 0;
        for (CityEntity mCity : list) {
            if (mCity.getName().contains(city)) {
                id = mCity.getId();
                return id;
            }
        }
        return id;
    }
}
