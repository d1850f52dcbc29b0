package com.library.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates for the weather screen (forecast times like "2021-02-16T15:00+08:00", days like
 * "2021-02-16") and the current year and month for the resume pickers.
 */
public class DateUtils {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static int getNowDateYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1 to 12. */
    public static int getNowDateMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** The clock time of a forecast time: "2021-02-16T15:00+08:00" gives "15:00". */
    public static String updateTime(String time) {
        if (time == null)
            return "";
        int t = time.indexOf('T');
        if (t < 0)
            t = time.indexOf(' ');
        return t >= 0 && time.length() >= t + 6 ? time.substring(t + 1, t + 6) : time;
    }

    /** Month and day of a day: "2021-02-16" gives "02月16日 " (a space before the weekday). */
    public static String dateSplitPlus(String date) {
        String[] parts = date == null ? new String[0] : date.split("-");
        return parts.length < 3 ? (date == null ? "" : date) : parts[1] + "月" + parts[2] + "日 ";
    }

    /** Weekday of a day: "2021-02-16" gives "星期二"; "" if it is no date. */
    public static String Week(String date) {
        try {
            return getWeekOfDate(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
