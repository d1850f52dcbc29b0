/*
 * Fetches weather data for a city's coordinates and hands every result to the view through its
 * single onResult(flag, data) callback. The five request methods each post the entity's lat and
 * lng (sent under the key "lon") to their own endpoint and tag a success with a fixed flag: 0 for
 * getnow, 1 for get7d, 2 for get24h, 3 for getair and 4 for the first getindices entry. Every
 * failure is reported as flag -1 with null data, so the view cannot tell which request failed. The
 * requests share no state and can be issued in any order. getCityIdByName is a separate lookup of
 * a city id in a city list kept in shared preferences.
 */
package com.sj.shijie.ui.livecircle.weather;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.library.common.http.RequestListListener;
import com.library.common.http.RequestListener;
import com.library.common.sharedpreference.SharedUtils;
import com.sj.shijie.bean.AirNowResponse;
import com.sj.shijie.bean.DailyResponse;
import com.sj.shijie.bean.HourlyResponse;
import com.sj.shijie.bean.LifestyleResponse;
import com.sj.shijie.bean.NowResponse;
import com.sj.shijie.mvp.BasePresenterImpl;
import com.sj.shijie.util.RXHttpUtil2;
import com.zaaach.citypicker.city.CityEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeatherPresenter extends BasePresenterImpl<WeatherContract.View> implements WeatherContract.Presenter {

    @Override
    public void nowWeather(CityEntity cityEntity) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", cityEntity.getLat());
        map.put("lon", cityEntity.getLng());
        // mView is cast to LifecycleOwner for each request, so the attached view must implement it
        // or the call throws ClassCastException before any request is made.
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/weather/getnow", map, NowResponse.class, new RequestListener<NowResponse>() {
            @Override
            public void success(NowResponse data) {
                mView.onResult(0, data);
            }

            @Override
            public void onError(String error) {
                // The listener's default error handling runs first, then the view receives the
                // shared failure flag -1 with null data.
                super.onError(error);
                mView.onResult(-1, null);
            }
        });

    }

    @Override
    public void dailyWeather(CityEntity cityEntity) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", cityEntity.getLat());
        map.put("lon", cityEntity.getLng());
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/weather/get7d", map, DailyResponse.class, new RequestListener<DailyResponse>() {
            @Override
            public void success(DailyResponse data) {
                mView.onResult(1, data);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void hourlyWeather(CityEntity cityEntity) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", cityEntity.getLat());
        map.put("lon", cityEntity.getLng());
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/weather/get24h", map, HourlyResponse.class, new RequestListener<HourlyResponse>() {
            @Override
            public void success(HourlyResponse data) {
                mView.onResult(2, data);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void airNowWeather(CityEntity cityEntity) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", cityEntity.getLat());
        map.put("lon", cityEntity.getLng());
        RXHttpUtil2.requestByPostAsResponse((LifecycleOwner) mView, "api/weather/getair", map, AirNowResponse.class, new RequestListener<AirNowResponse>() {
            @Override
            public void success(AirNowResponse data) {
                mView.onResult(3, data);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }

    @Override
    public void lifestyle(CityEntity cityEntity) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", cityEntity.getLat());
        map.put("lon", cityEntity.getLng());
        // getindices answers with a list, so the list variant of the request and the listener is
        // used instead of the single-object one.
        RXHttpUtil2.requestByPostAsResponseList((LifecycleOwner) mView, "api/weather/getindices", map, LifestyleResponse.class, new RequestListListener<LifestyleResponse>() {
            @Override
            public void onResult(List<LifestyleResponse> list) {
                // An empty list is reported as the failure flag -1 rather than flag 4 with null,
                // so flag 4 is only ever sent with the list's first element.
                if (list.isEmpty()) {
                    mView.onResult(-1, null);
                    return;
                }
                mView.onResult(4, list.get(0));
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mView.onResult(-1, null);
            }
        });
    }

    /**
     * Returns the id of the first stored city whose name contains name as a substring, or 0 when
     * nothing matches or nothing is stored. Because matching is by containment, "Nan" matches a
     * stored "Nanjing", and with several matches the stored order decides.
     */
    public int getCityIdByName(String name) {
        int id = 0;
        // A missing or empty "cities" value gives an empty list instead of being parsed, so the
        // loop does nothing and 0 is returned.
        List<CityEntity> localCities = !TextUtils.isEmpty(SharedUtils.getString("cities")) ? JSON.parseArray(SharedUtils.getString("cities"), CityEntity.class) : new ArrayList<>();
        for (CityEntity entity : localCities) {
            if (entity.getName().contains(name)) {
                id = entity.getId();
                break;
            }
        }
        return id;
    }
}
