/*
 * Lazily created singleton that opens the private "user_info" and "login" preference files through
 * the application context, so it works only after MyApplication.onCreate has run.
 */
package com.example.zonghenggongkao.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.zonghenggongkao.MyApplication;

/**
 * 用户相关的 SharedPreferences：用户信息（userName、userId）与登录信息（auth）
 */
public class UserPrefs {

    private static UserPrefs instance;

    private UserPrefs() {
    }

    public static synchronized UserPrefs getInstance() {
        if (instance == null) {
            instance = new UserPrefs();
        }
        return instance;
    }

    /**
     * Each call reopens the file by name; Android hands back the same SharedPreferences object for
     * a name, so edits made through one reference show through the others.
     */
    public SharedPreferences getUserInfoPrefs() {
        return MyApplication.getContext().getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public SharedPreferences getLoginPrefs() {
        return MyApplication.getContext().getSharedPreferences("login", Context.MODE_PRIVATE);
    }
}
