/*
 * Fills each row of the hourly forecast list with a labelled time, the temperature and a weather
 * icon.
 */
package com.sj.shijie.ui.livecircle.weather;

import android.content.Context;
import android.widget.ImageView;

import com.library.common.utils.DateUtils;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.HourlyResponse;
import com.sj.shijie.util.WeatherUtil;

/**
 * 逐小时天气预报
 *
 */
public class HourlyAdapter extends RcvSingleAdapter<HourlyResponse.HourlyBean> {

    public HourlyAdapter(Context context) {
        // Starts with no data, so rows appear only once a list is supplied later.
        super(context, R.layout.item_weather_hourly_list, null);
    }

    @Override
    public void onBindView(RcvHolder rcvHolder, HourlyResponse.HourlyBean bean, int position) {
        // The time is formatted once and used twice: showTimeInfo derives a prefix from it, and it
        // is then shown after that prefix.
        String time = DateUtils.updateTime(bean.getFxTime());
        rcvHolder.setTvText(R.id.tv_time,WeatherUtil.showTimeInfo(time)+ time);

        rcvHolder.setTvText(R.id.tv_temperature, bean.getTemp() + "℃");
        ImageView imageView = (ImageView) rcvHolder.findView(R.id.iv_weather_state);
        // The icon code is parsed from a string, so a non-numeric code throws
        // NumberFormatException during binding.
        WeatherUtil.changeIcon(imageView, Integer.parseInt(bean.getIcon()));
    }
}
