// Stand-in for com.yc.kernel.utils.VideoLogUtils: player debug log.
package com.yc.kernel.utils;

import android.util.Log;

public class VideoLogUtils {
    public static void i(String message) {
        Log.i("VideoPlayer", message);
    }
}
