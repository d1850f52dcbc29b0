/*
 * Fills each row of the day-by-day forecast list with the date and weekday, the day's high and low
 * temperatures and a daytime weather icon.
 */
package com.sj.shijie.ui.livecircle.weather;

import android.content.Context;
import android.widget.ImageView;

import com.library.common.utils.DateUtils;
import com.lwkandroid.rcvadapter.RcvSingleAdapter;
import com.lwkandroid.rcvadapter.holder.RcvHolder;
import com.sj.shijie.R;
import com.sj.shijie.bean.DailyResponse;
import com.sj.shijie.util.WeatherUtil;

/**
 * 天气预报(逐天)
 *
 */
public class DailyAdapter extends RcvSingleAdapter<DailyResponse.DailyBean> {
    public DailyAdapter(Context context) {
        // Starts with no data, so rows appear only once a list is supplied later.
        super(context, R.layout.item_weather_forecast_list, null);
    }

    @Override
    public void onBindView(RcvHolder rcvHolder, DailyResponse.DailyBean bean, int position) {
        rcvHolder.setTvText(R.id.tv_date, DateUtils.dateSplitPlus(bean.getFxDate()) + DateUtils.Week(bean.getFxDate()));

        rcvHolder.setTvText(R.id.tv_temp_height, bean.getTempMax() + "℃");
        // The low is prefixed with a slash, so the high and low read as one "max / min" pair.
        rcvHolder.setTvText(R.id.tv_temp_low, " / " + bean.getTempMin()+ "℃");
        ImageView imageView = (ImageView) rcvHolder.findView(R.id.iv_weather_state);
        // The icon code arrives as a string and is parsed to int, so a non-numeric code throws
        // NumberFormatException during binding.
        WeatherUtil.changeIcon(imageView, Integer.parseInt(bean.getIconDay()));
    }
}
