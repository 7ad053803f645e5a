/*
 * Reads and writes single values in one private preferences file, choosing the typed setter from
 * the value's runtime type and handing back whatever type was stored.
 */
package com.example.zonghenggongkao.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类：按存入值的类型读写，未存过时返回默认值
 */
public class SharedPrefsUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Integer, Boolean, Float and Long get their own setters; any other value is cast to String,
     * so a Double throws ClassCastException. apply() updates memory at once and writes to disk in
     * the background.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    /**
     * Looks the key up through getAll(), so the stored object comes back with its own type
     * whatever the default's type; a key never stored gives defaultValue.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        Object value = prefs(context).getAll().get(key);
        return value != null ? value : defaultValue;
    }
}
