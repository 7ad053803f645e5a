/*
 * Singleton entry point for joining a playback room. Both methods reject an empty room ID or token
 * with a toast and return. Otherwise they pass both on with a player config built from the stored
 * user name and user ID; enterRoomWithLesson goes through the app's own PBRoomUI and adds a lesson
 * ID.
 */
package com.example.zonghenggongkao.Utils;

import android.content.Context;
import android.text.TextUtils;

import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;

/**
 * 回放房间管理类
 */

public class PlaybackRoomManager {

    private static PlaybackRoomManager instance;

    private PlaybackRoomManager(){
    }

    public static synchronized PlaybackRoomManager getInstance(){
        if (instance == null){
            instance = new PlaybackRoomManager();
        }
        return instance;
    }

    public void enterRoom(Context context, String roomID, String token){
        if (TextUtils.isEmpty(roomID)){
            ToastUtil.show(context, "roomID is null");

            return;
        }

        if (TextUtils.isEmpty(token)){
            ToastUtil.show(context, "token is null");

            return;
        }

        // Missing prefs give an empty user name and a user ID of "0", since getInt defaults to 0
        // before String.valueOf.
        PBRoomUI.enterPBRoom(context, roomID, token, "-1", new VideoPlayerConfig(
                        UserPrefs.getInstance().getUserInfoPrefs().getString("userName", ""),
                        String.valueOf(UserPrefs.getInstance().getUserInfoPrefs().getInt("userId", 0))),
                null);
    }

    public void enterRoomWithLesson(Context context, String roomID, String token, String lessonId){
        if (TextUtils.isEmpty(roomID)){
            ToastUtil.show(context, "roomID is null");

            return;
        }

        if (TextUtils.isEmpty(token)){
            ToastUtil.show(context, "token is null");

            return;
        }

        // Same fixed arguments as enterRoom; only the entry class differs, and lessonId is
        // appended.
        com.example.zonghenggongkao.Utils.baijiayun.PBRoomUI.enterPBRoom(context, roomID, token, "-1", new VideoPlayerConfig(
                        UserPrefs.getInstance().getUserInfoPrefs().getString("userName", ""),
                        String.valueOf(UserPrefs.getInstance().getUserInfoPrefs().getInt("userId", 0))),
                null, lessonId);
    }

}
