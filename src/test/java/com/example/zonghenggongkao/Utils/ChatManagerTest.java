/*
 * Checks that opening the chat starts the chat screen with a readable title, stores a new visitor
 * ID on first use and connects with it, and that a second open reuses that ID; also checks that
 * SharedPrefsUtil gives back each stored type.
 */
package com.example.zonghenggongkao.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.weblibrary.client.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChatManagerTest {

    /**
     * Key the visitor ID is expected under: the fixed prefix joined to the chat account string
     * exactly as written.
     */
    private static final String VISITOR_KEY = "single_visitorID" + "YOUR_CHAT_ACCOUNT_ID";

    @Test
    public void firstOpenChatStoresANewVisitorAndTheSecondReusesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ChatManager.getInstance().openChat(activity);

        // openChat is expected to start ChatActivity directly from this activity.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The content root's first child is the screen layout, and that layout's first child is
        // the title bar.
        ViewGroup content = Robolectric.buildActivity(ChatActivity.class, chat).setup().get().findViewById(android.R.id.content);
        ViewGroup title = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // Child 1 of the title bar is the account text after the back icon; its colour must differ
        // from the bar's background, or the title could not be seen.
        assertNotEquals(((ColorDrawable) title.getBackground()).getColor(),
                ((TextView) title.getChildAt(1)).getCurrentTextColor());
        // Read with an empty default, so a missing ID fails the isEmpty check instead of throwing.
        String visitorID = (String) SharedPrefsUtil.get(activity, VISITOR_KEY, "");
        assertFalse(visitorID.isEmpty());
        assertEquals("connect " + visitorID, ShadowLog.getLogsForTag("ChatClient").get(0).msg);

        // Clearing the log lets the checks below count only the second open's lines.
        ShadowLog.clear();
        ChatManager.getInstance().openChat(activity);
        assertEquals(visitorID, SharedPrefsUtil.get(activity, VISITOR_KEY, ""));
        // Exactly one connect, with the same ID, shows no new visitor was made.
        assertEquals(1, ShadowLog.getLogsForTag("ChatClient").size());
        assertEquals("connect " + visitorID, ShadowLog.getLogsForTag("ChatClient").get(0).msg);
    }

    @Test
    public void sharedPrefsGiveBackEachTypeStoredAndTheDefaultOtherwise() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // One value of each type put handles, each paired with a default of the same type.
        Object[] values = {"id", 3, true, 1.5f, 7L};
        Object[] defaults = {"", 0, false, 0f, 0L};
        for (int i = 0; i < values.length; i++) {
            SharedPrefsUtil.put(activity, "key" + i, values[i]);
        }
        for (int i = 0; i < values.length; i++) {
            // assertEquals uses equals, so each value must come back with its own boxed type, e.g.
            // 7L as a Long, not an Integer.
            assertEquals(values[i], SharedPrefsUtil.get(activity, "key" + i, defaults[i]));
        }
        assertEquals("", SharedPrefsUtil.get(activity, "never stored", ""));
    }
}
