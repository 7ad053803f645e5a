/*
 * Stores the application context in a static field when the app starts, so helpers such as
 * UserPrefs can open preferences without being handed a Context.
 */
package com.example.zonghenggongkao;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存应用Context供工具类使用
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Gives null if called before onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
