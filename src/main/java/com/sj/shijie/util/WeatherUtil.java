package com.sj.shijie.util;

import android.widget.ImageView;

import com.sj.shijie.R;

/**
 * Weather codes (the numeric "icon" of the forecast service) to pictures, and times of day to
 * words.
 */
public class WeatherUtil {

    /**
     * Codes: 100-104 and 150-154 clear to overcast, 300-318/350-351/399 rain, 400-410/456-457/499
     * snow and sleet, 500-515 fog, haze and dust; anything else shows the unknown picture.
     */
    public static void changeIcon(ImageView imageView, int code) {
        imageView.setImageResource(iconOf(code));
    }

    public static int iconOf(int code) {
        switch (code) {
            case 100:
            case 150:
                return R.drawable.ic_weather_sunny;
            case 101:
            case 102:
            case 103:
            case 151:
            case 152:
            case 153:
                return R.drawable.ic_weather_cloudy;
            case 104:
            case 154:
                return R.drawable.ic_weather_overcast;
            case 300:
            case 301:
            case 350:
            case 351:
                return R.drawable.ic_weather_shower;
            case 302:
            case 303:
            case 304:
                return R.drawable.ic_weather_thunder;
            case 404:
            case 405:
            case 406:
            case 456:
                return R.drawable.ic_weather_sleet;
            case 500:
            case 501:
            case 509:
            case 510:
            case 514:
            case 515:
                return R.drawable.ic_weather_fog;
            case 502:
            case 503:
            case 504:
            case 507:
            case 508:
            case 511:
            case 512:
            case 513:
                return R.drawable.ic_weather_haze;
            default:
                if (code >= 305 && code <= 399) {
                    return R.drawable.ic_weather_rain;
                }
                if (code >= 400 && code <= 499) {
                    return R.drawable.ic_weather_snow;
                }
                return R.drawable.ic_weather_unknown;
        }
    }

    /**
     * Part of the day for a time such as "14:00" or "2020-08-01 14:00": 凌晨 before 6, 上午 before
     * 12, 中午 before 13, 下午 before 18, else 晚上; "" when no hour can be read.
     */
    public static String showTimeInfo(String time) {
        int hour = hourOf(time);
        if (hour < 0) {
            return "";
        }
        if (hour < 6) {
            return "凌晨";
        }
        if (hour < 12) {
            return "上午";
        }
        if (hour < 13) {
            return "中午";
        }
        if (hour < 18) {
            return "下午";
        }
        return "晚上";
    }

    private static int hourOf(String time) {
        if (time == null) {
            return -1;
        }
        int colon = time.indexOf(':');
        if (colon < 1) {
            return -1;
        }
        int start = colon;
        while (start > 0 && Character.isDigit(time.charAt(start - 1)) && colon - start < 2) {
            start--;
        }
        if (start == colon) {
            return -1;
        }
        int hour = Integer.parseInt(time.substring(start, colon));
        return hour < 24 ? hour : -1;
    }
}
