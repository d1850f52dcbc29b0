/*
 * Declares the weather screen's view and presenter roles; the presenter exposes one request per
 * data kind, each taking the place entity to query.
 */
package com.sj.shijie.ui.livecircle.weather;

import com.sj.shijie.mvp.BasePresenter;
import com.sj.shijie.mvp.BaseView;
import com.zaaach.citypicker.city.CityEntity;

public class WeatherContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {


        void nowWeather(CityEntity cityEntity);

        void dailyWeather(CityEntity cityEntity);

        void hourlyWeather(CityEntity cityEntity);

        void airNowWeather(CityEntity cityEntity);

        void lifestyle(CityEntity cityEntity);


    }
}
