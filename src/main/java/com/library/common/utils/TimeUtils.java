/*
 * Formats epoch milliseconds as a local date and time on a 24-hour clock, in the device's time
 * zone.
 */
package com.library.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for request parameters.
 */
public class TimeUtils {

    /** e.g. "2021-03-05 14:07:09". */
    public static String millis2String(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
