/*
 * Writes debug-level log lines only when the build's LOG_ENABLED flag is true; otherwise calls do
 * nothing.
 */
package com.example.zonghenggongkao.Utils;

import android.util.Log;

import com.example.zonghenggongkao.BuildConfig;

/**
 * 日志工具类，BuildConfig.LOG_ENABLED 为 true 时才输出
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        if (BuildConfig.LOG_ENABLED) {
            Log.d(tag, msg);
        }
    }
}
