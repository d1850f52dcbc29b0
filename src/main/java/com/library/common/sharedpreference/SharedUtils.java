package com.library.common.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings (token, cached cities, flags) in one SharedPreferences file. The
 * Application calls init first.
 */
public class SharedUtils {
    private static final String NAME = "shijie_shared";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        if (sp == null)
            throw new IllegalStateException("SharedUtils.init was not called");
        return sp;
    }

    /**
     * Saves a String, Integer, Long, Float or Boolean; any other value is saved as its text.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null)
            editor.remove(key);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else
            editor.putString(key, value.toString());
        editor.apply();
    }


    /** "" when nothing is saved under key. */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    /** 0 when nothing is saved under key. */
    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    /** Removes everything saved. */
    public static void clear() {
        sp().edit().clear().apply();
    }
}
