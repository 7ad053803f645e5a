/* Stand-in for the video SDK com.baijiayun.videoplayer.ui (not served here): the playback screen;
 * it names the room, the viewer and any lesson, and plays nothing. */
package com.baijiayun.videoplayer.ui.playback;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PBRoomActivity extends Activity {

    public static final String EXTRA_ROOM_ID = "roomId";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_VERSION = "version";
    public static final String EXTRA_USER_NAME = "userName";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_LESSON_ID = "lessonId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        String lessonId = getIntent().getStringExtra(EXTRA_LESSON_ID);
        text.setText("room " + getIntent().getStringExtra(EXTRA_ROOM_ID)
                + (lessonId == null ? "" : ", lesson " + lessonId)
                + "\n" + getIntent().getStringExtra(EXTRA_USER_NAME)
                + " (" + getIntent().getStringExtra(EXTRA_USER_ID) + ")");
        setContentView(text);
    }
}
