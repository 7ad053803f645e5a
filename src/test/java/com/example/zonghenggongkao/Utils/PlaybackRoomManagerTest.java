/*
 * Checks that the playback manager starts the SDK playback screen with the room, the token and the
 * user stored in preferences, passes a lesson only when given one, and refuses empty input with a
 * toast.
 */
package com.example.zonghenggongkao.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baijiayun.videoplayer.ui.playback.PBRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaybackRoomManagerTest {

    private Activity activity;

    /**
     * Runs before each test; commit writes synchronously so the user exists before the manager
     * reads it, and userId is stored as an int.
     */
    @Before
    public void storeUser() {
        activity = Robolectric.buildActivity(Activity.class).get();
        UserPrefs.getInstance().getUserInfoPrefs().edit().putString("userName", "Li").putInt("userId", 7).commit();
    }

    /**
     * Checks the next started intent and returns it; the int userId 7 must arrive as the string
     * "7".
     */
    private Intent startedRoom(String roomID, String token) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PBRoomActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(roomID, intent.getStringExtra(PBRoomActivity.EXTRA_ROOM_ID));
        assertEquals(token, intent.getStringExtra(PBRoomActivity.EXTRA_TOKEN));
        assertEquals("Li", intent.getStringExtra(PBRoomActivity.EXTRA_USER_NAME));
        assertEquals("7", intent.getStringExtra(PBRoomActivity.EXTRA_USER_ID));
        return intent;
    }

    @Test
    public void enterRoomStartsPlaybackWithTheStoredUser() {
        PlaybackRoomManager.getInstance().enterRoom(activity, "room1", "token1");
        // enterRoom puts no lesson extra, so it reads back as null.
        assertNull(startedRoom("room1", "token1").getStringExtra(PBRoomActivity.EXTRA_LESSON_ID));
    }

    @Test
    public void enterRoomWithLessonHandsTheLessonOn() {
        PlaybackRoomManager.getInstance().enterRoomWithLesson(activity, "room2", "token2", "lesson9");
        assertEquals("lesson9", startedRoom("room2", "token2").getStringExtra(PBRoomActivity.EXTRA_LESSON_ID));
    }

    @Test
    public void anEmptyRoomOrTokenShowsAToastAndEntersNothing() {
        PlaybackRoomManager manager = PlaybackRoomManager.getInstance();
        // An empty room ID counts as missing.
        manager.enterRoom(activity, "", "token1");
        assertEquals("roomID is null", ShadowToast.getTextOfLatestToast());
        // A null token is refused the same way, here through the lesson variant.
        manager.enterRoomWithLesson(activity, "room1", null, "lesson9");
        assertEquals("token is null", ShadowToast.getTextOfLatestToast());
        // Neither refused call may start a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
