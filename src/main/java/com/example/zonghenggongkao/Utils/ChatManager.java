/*
 * Opens the customer chat screen and ties it to a visitor identity kept in shared preferences
 * under a key built from the account. openChat launches the chat activity, applies its styling,
 * then logs in with the saved visitor ID. The login callbacks decide when to connect: as soon as
 * loading ends if an ID is stored, otherwise after a successful login stores a new one.
 * loginPending carries that wait between the two callbacks and lives on the single shared
 * instance, so it persists across openChat calls.
 */
package com.example.zonghenggongkao.Utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.example.weblibrary.Bean.TitleTheme;
import com.example.weblibrary.Bean.WebProphetMessage;
import com.example.weblibrary.CallBack.ChatActivityCallback;
import com.example.weblibrary.CallBack.LoginCallback;
import com.example.weblibrary.client.ChatClient;
import com.example.zonghenggongkao.R;

import java.util.ArrayList;

/**
 * 53客服聊天管理类
 */

public class ChatManager {

    /**
     * Created lazily by getInstance; the synchronized accessor keeps two threads from building
     * separate instances.
     */
    private static ChatManager instance;

    private ChatManager(){
    }

    public static synchronized ChatManager getInstance(){
        if (instance == null){
            instance = new ChatManager();
        }
        return instance;
    }

    // 加载完成时尚无访客ID，需等登录成功后再连接
    boolean loginPending = false;
    public void openChat(Context context){
        // The account also forms part of the visitor-ID prefs key below.
        String account = "YOUR_CHAT_ACCOUNT_ID";
        String token = "1";
        String setume = "";

        ArrayList<WebProphetMessage> userDefinedList = new ArrayList<>();

        ChatClient.getInstance().openChatActivity(account,
                token,
                setume,
                context,
                userDefinedList,
                new ChatActivityCallback() {
                    @Override
                    public void onChatActivityFinished() {
                        Log.e("53_library_demo", "onChatActivityFinished");
                    }
                });

        // 自定义聊天界面样式
        ChatClient.getInstance().getStyleBuilder()
                .setTitleBackgroundColor(context.getResources().getColor(R.color.white))
                .setBackIcon(R.drawable.ic_arrow_back_20dp)
                .setTitleTextColor(Color.BLACK)
                .setTitleTheme(TitleTheme.black).setTitleMode(1)
                .setMenuBackgroundColor(context.getResources().getColor(R.color.colorWhite))
                .setMenuTextColor(context.getResources().getColor(R.color.colorTextHui))
                .setPrimaryColor(context.getResources().getColor(R.color.colorPrimary))
                .setPrimaryTextColor(Color.BLACK).setPrimaryCornerRadius(5.0)
                .setSecondaryColor(context.getResources().getColor(R.color.colorGrayGray))
                .setSecondaryTextColor(Color.BLACK).setSecondaryCornerRadius(5.0).setRefreshText("下拉刷新")
                .setRefreshTextColor(context.getResources().getColor(R.color.colorPrimary))
                .apply();


        // An empty value means no ID has been saved for this account yet; login is still called
        // with it.
        final String visitorID = String.valueOf(SharedPrefsUtil.get(context, "single_visitorID" + account, ""));

        ChatClient.getInstance().login(visitorID, new LoginCallback() {
            @Override
            public void onLoadFinish() {
                // Reads preferences again instead of using visitorID, so an ID saved by
                // onLoginSuccess before loading finished is still used to connect here.
                final String savedVisitorID = String.valueOf(SharedPrefsUtil.get(context, "single_visitorID" + account, ""));
                if (!savedVisitorID.isEmpty()) {
                    ChatClient.getInstance().connect(savedVisitorID, null);
                }else{
                    loginPending = true; // 尚无访客ID，等待登录成功后连接
                }
            }

            @Override
            public void onLoginError(String errorMessage) {
                Log.e("53_library_demo", "登录服务失败: " + errorMessage);
                ToastUtil.show(context, "请重试！");
            }

            @Override
            public void onLoginSuccess(String visitorID) {
                Log.e("login53onLoadFinish", "-" + visitorID);
                // Null or empty IDs are neither saved nor connected, which leaves loginPending set
                // if it was set.
                if (visitorID != null && !visitorID.isEmpty()) {
                    // 登录成功后处理逻辑
                    SharedPrefsUtil.put(context, "single_visitorID" + account, visitorID);
                    // Connecting only when onLoadFinish found no ID avoids a second connect when
                    // that callback already connected with a saved one.
                    if (loginPending) {
                        loginPending = false;
                        ChatClient.getInstance().connect(visitorID, null);
                    }
                }
            }
        });

    }
}
