/*
 * Starts the video SDK's playback screen for a room, adding the lesson id to the intent the SDK
 * builds so that screen can open that lesson.
 */
package com.example.zonghenggongkao.Utils.baijiayun;

import android.content.Context;

import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;
import com.baijiayun.videoplayer.ui.playback.PBRoomActivity;

/**
 * 进入回放房间，并把课节 id 交给回放界面
 */
public class PBRoomUI {

    public static void enterPBRoom(Context context, String roomId, String token, String version,
                                   VideoPlayerConfig config, Object listener, String lessonId) {
        // A null lessonId stores a null extra, which reads back as null on the playback screen.
        context.startActivity(com.baijiayun.videoplayer.ui.playback.PBRoomUI
                .createIntent(context, roomId, token, version, config)
                .putExtra(PBRoomActivity.EXTRA_LESSON_ID, lessonId));
    }
}
