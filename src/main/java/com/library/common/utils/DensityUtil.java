/*
 * Converts dp to pixels using the display density and reads the screen width in pixels.
 */
package com.library.common.utils;

import android.content.Context;

/**
 * Screen size and dp to pixel conversion.
 */
public class DensityUtil {

    public static int dipToPix(Context context, float dip) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
