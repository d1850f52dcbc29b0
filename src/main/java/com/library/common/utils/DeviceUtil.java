package com.library.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Device facts sent with requests, and dialling a number.
 */
public class DeviceUtil {

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Maker and model, e.g. "Xiaomi MI 8". */
    public static String getManufacturer() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** Android version name, e.g. "10". */
    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    /** API level, e.g. 29. */
    public static int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Opens the dialler with the number filled in (needs no call permission).
     */
    public static void call(Context context, String phone) {
        if (TextUtils.isEmpty(phone))
            return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
