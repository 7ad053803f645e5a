/* Stand-in for the video SDK com.baijiayun.videoplayer.ui (not served here): it enters a
 * playback room by starting the playback screen. */
package com.baijiayun.videoplayer.ui.playback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;

public class PBRoomUI {

    /** The listener is not called: the stand-in cannot fail to enter. */
    public static void enterPBRoom(Context context, String roomId, String token, String version,
                                   VideoPlayerConfig config, Object listener) {
        context.startActivity(createIntent(context, roomId, token, version, config));
    }

    /** The intent that starts the playback screen of that room for that viewer. */
    public static Intent createIntent(Context context, String roomId, String token, String version,
                                      VideoPlayerConfig config) {
        Intent intent = new Intent(context, PBRoomActivity.class)
                .putExtra(PBRoomActivity.EXTRA_ROOM_ID, roomId)
                .putExtra(PBRoomActivity.EXTRA_TOKEN, token)
                .putExtra(PBRoomActivity.EXTRA_VERSION, version)
                .putExtra(PBRoomActivity.EXTRA_USER_NAME, config.userName)
                .putExtra(PBRoomActivity.EXTRA_USER_ID, config.userId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
