/*
 * Static helpers that convert between epoch milliseconds, Date objects and pattern-formatted
 * strings, turn a date into a short relative Chinese label, and reformat 'T'-separated timestamps.
 * getStringToDate calls getDateToString only to log its result, and getTimeStringAutoShort2 builds
 * every label through getTimeString. Each call makes its own SimpleDateFormat, so no formatter is
 * shared between calls. Most methods use the JVM default time zone, while getPreCallbackTime
 * writes its output in GMT+8.
 */
package com.library.common.utils;

import com.library.common.YLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    public static String getCurDate(String foramt){
        // The pattern is applied to the current moment in the default zone, and an invalid pattern
        // throws.
        SimpleDateFormat format=new SimpleDateFormat(foramt);
        Date date=new Date();
        String curDate = format.format(date);
        return curDate;
    }

    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String date2 = format.format(date);
        YLog.e("******************当前时间=" + date2);
        return date2;
    }

    /**
     * 将字符串转为时间戳
     */
    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        // If parsing fails, the exception is printed and date keeps this current time, so the
        // method returns now rather than failing.
        Date date = new Date();
        try {
            date = sf.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YLog.e("******************当时间戳=" + date.getTime());
        YLog.e("******************当时间戳=" + getDateToString(date.getTime(), "yyyy-MM-dd HH:mm:ss"));
        return date.getTime();
    }

    /**
     * 获取时间字符串形式的描述
     *
     * @param _date 相关时间
     * @param _fmt  目标格式（如：yyyy/MM/dd HH:mm:ss）
     * @return String 按目标格式得到的时间描述，出错时为空字符串
     */
    public static String getTimeString(Date _date, String _fmt) {
        try {
            SimpleDateFormat f = null;
            f = new SimpleDateFormat(_fmt);
            f.setTimeZone(TimeZone.getDefault());
            return f.format(_date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取日期的文字形式描述（如：刚刚、15:23、昨天、前天、星期二 21:57、2015/3/15）
     */
    public static String getTimeStringAutoShort2(Date _date, boolean withTime) {
        String suffix = "";
        try {
            GregorianCalendar gcCurrent = new GregorianCalendar();
            gcCurrent.setTime(new Date());

            //比较的目标时间
            GregorianCalendar gcTarget = new GregorianCalendar();
            gcTarget.setTime(_date);

            int currentYear = gcCurrent.get(Calendar.YEAR);
            int currentMonth = gcCurrent.get(Calendar.MONTH) + 1;
            int currentDay = gcCurrent.get(Calendar.DAY_OF_MONTH);

            int targetYear = gcTarget.get(Calendar.YEAR);
            int targetMonth = gcTarget.get(Calendar.MONTH) + 1;
            int targetDay = gcTarget.get(Calendar.DAY_OF_MONTH);
            // The time suffix is added only to the yesterday, day-before, weekday and full-date
            // labels, because the same-day label is already a time.
            if (withTime) {
                suffix = " " + getTimeString(_date, "HH:mm");
            }
            if (currentYear == targetYear) {
                //计算不同日期的时差
                long dayDiff = gcCurrent.getTimeInMillis() - gcTarget.getTimeInMillis(); //时差为毫秒数
                if (currentMonth == targetMonth && currentDay == targetDay) {
                    if (dayDiff < 60 * 1000) {//刚刚
                        return "刚刚";
                    }
                    return getTimeString(_date, "HH:mm");
                } else {
                    // gc1 and gc2 are moved back one and two days from now, so their month and day
                    // identify yesterday and the day before.
                    GregorianCalendar gc1 = new GregorianCalendar();
                    gc1.add(Calendar.DATE, -1);
                    GregorianCalendar gc2 = new GregorianCalendar();
                    gc2.add(Calendar.DATE, -2);
                    if (targetMonth == (gc1.get(Calendar.MONTH) + 1) && targetDay == gc1.get(Calendar.DAY_OF_MONTH)) {
                        return "昨天" + suffix;
                    } else if (targetMonth == (gc2.get(Calendar.MONTH) + 1) && targetDay == gc2.get(Calendar.DAY_OF_MONTH)) {
                        return "前天" + suffix;
                    } else {
                        // Whole hours are truncated, so a target 100 hours back gives 4 days,
                        // which is under 168 hours and shows a weekday name.
                        if (dayDiff / (60 * 60 * 1000) < (24 * 7)) {//在一周之内
                            String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                            // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 indexes the array from
                            // 星期日.
                            int idx = gcTarget.get(Calendar.DAY_OF_WEEK) - 1;
                            return weekDays[idx] + suffix;
                        } else {
                            return getTimeString(_date, "yyyy/M/d") + suffix;
                        }
                    }
                }
            } else {
                return getTimeString(_date, "yyyy/M/d") + suffix;
            }
        } catch (Exception e) {
            System.err.println("【DEBUG-getTimeStringAutoShort】计算出错：" + e.getMessage() + " 【NO】");
        }
        return "";
    }
    /** 转换处理时间 */
    public static String getPreCallbackTime(String preCallbackTime) {
        // A string with no 'T' is returned unchanged and is not parsed.
        if(!preCallbackTime.contains("T")){
            return preCallbackTime;
        }
        // A trailing Z becomes " UTC" so the space-separated zone field of the input pattern can
        // match it.
        preCallbackTime = preCallbackTime.replace("Z", " UTC");
        SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
        String mTime="";
        try {
            Date date = inputFormatter.parse(preCallbackTime);
            // Date.toString writes the instant in the default zone in an English layout, which sdf
            // reads back with Locale.US before sdf1 formats it in GMT+8.
            String newDateString = date.toString();
            SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
            TimeZone gmt = TimeZone.getTimeZone("GMT+8");
            sdf.setTimeZone(gmt);
            Date d = sdf.parse(newDateString);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf1.setTimeZone(gmt);
            mTime = sdf1.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        YLog.e("******preCallbackTime*******"+mTime);
        return mTime;
    }
}
