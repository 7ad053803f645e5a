/* Stand-in for the chat SDK com.example.weblibrary (not served here; its service is not rebuilt):
 * opens the chat screen, hands it the style, and plays the service's part in login and connect. */
package com.example.weblibrary.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.example.weblibrary.Bean.TitleTheme;
import com.example.weblibrary.Bean.WebProphetMessage;
import com.example.weblibrary.CallBack.ChatActivityCallback;
import com.example.weblibrary.CallBack.LoginCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ChatClient {

    private static ChatClient instance;

    Map<String, Object> style = new HashMap<>();
    ChatActivityCallback chatActivityCallback;

    public static synchronized ChatClient getInstance() {
        if (instance == null) {
            instance = new ChatClient();
        }
        return instance;
    }

    public void openChatActivity(String account, String token, String setume, Context context,
                                 ArrayList<WebProphetMessage> messages, ChatActivityCallback callback) {
        chatActivityCallback = callback;
        Intent intent = new Intent(context, ChatActivity.class).putExtra(ChatActivity.EXTRA_ACCOUNT, account);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public StyleBuilder getStyleBuilder() {
        return new StyleBuilder();
    }

    /** An empty visitor ID is given a new one; a known one is kept. */
    public void login(String visitorID, LoginCallback callback) {
        String id = visitorID == null || visitorID.isEmpty() ? UUID.randomUUID().toString() : visitorID;
        callback.onLoadFinish();
        callback.onLoginSuccess(id);
    }

    /** The listener is not called: the stand-in's connect cannot fail. */
    public void connect(String visitorID, Object listener) {
        Log.i("ChatClient", "connect " + visitorID);
    }

    public class StyleBuilder {
        private final Map<String, Object> values = new HashMap<>();

        private StyleBuilder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public StyleBuilder setTitleBackgroundColor(int color) {
            return put("titleBackgroundColor", color);
        }

        public StyleBuilder setBackIcon(int drawable) {
            return put("backIcon", drawable);
        }

        public StyleBuilder setTitleTextColor(int color) {
            return put("titleTextColor", color);
        }

        public StyleBuilder setTitleTheme(TitleTheme theme) {
            return put("titleTheme", theme);
        }

        public StyleBuilder setTitleMode(int mode) {
            return put("titleMode", mode);
        }

        public StyleBuilder setMenuBackgroundColor(int color) {
            return put("menuBackgroundColor", color);
        }

        public StyleBuilder setMenuTextColor(int color) {
            return put("menuTextColor", color);
        }

        public StyleBuilder setPrimaryColor(int color) {
            return put("primaryColor", color);
        }

        public StyleBuilder setPrimaryTextColor(int color) {
            return put("primaryTextColor", color);
        }

        public StyleBuilder setPrimaryCornerRadius(double radius) {
            return put("primaryCornerRadius", radius);
        }

        public StyleBuilder setSecondaryColor(int color) {
            return put("secondaryColor", color);
        }

        public StyleBuilder setSecondaryTextColor(int color) {
            return put("secondaryTextColor", color);
        }

        public StyleBuilder setSecondaryCornerRadius(double radius) {
            return put("secondaryCornerRadius", radius);
        }

        public StyleBuilder setRefreshText(String text) {
            return put("refreshText", text);
        }

        public StyleBuilder setRefreshTextColor(int color) {
            return put("refreshTextColor", color);
        }

        /** Hands the style to the chat screen. */
        public void apply() {
            style = values;
        }
    }
}
