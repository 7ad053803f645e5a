/*
 * Runs ServerApi against a local test server on a free port and checks the exact request line each
 * fetch sends, stored token included, and that the auth reset for class 22 clears the login
 * preferences only after a 200 answer.
 */
package com.example.zonghenggongkao.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ServerApiTest {

    /**
     * Filled by the server callback with one "METHOD path?query status" string per request; both
     * tests share it.
     */
    private static final BlockingQueue<String> served = new LinkedBlockingQueue<>();
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back from the server address.
        server = ApiServer.start(0, served::add);
        // Set before ServerApi is used, because ApiConstants reads the base address only once,
        // when first loaded.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static String nextServed() throws InterruptedException {
        // Waits up to ten seconds; a timeout gives null, so the calling assertion fails instead of
        // hanging.
        return served.poll(10, TimeUnit.SECONDS);
    }

    /** Checks what the server served, then waits for the answer to reach the main thread and runs it. */
    private static void assertAnswered(String request) throws InterruptedException {
        assertEquals(request + " 200", nextServed());
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The server reports a request before the client has read the answer, so this polls for up
        // to about ten seconds until the background thread has posted to the main looper, which
        // runs queued work only when the test idles it.
        for (int i = 0; i < 1000 && main.isIdle(); i++) {
            Thread.sleep(10);
        }
        // Runs the posted onSuccess, so the answer's effects are visible once this returns.
        main.idle();
    }

    @Test
    public void eachCallReachesItsPathWithItsIdsAndTheLoginToken() throws Exception {
        // The stored auth value is expected on every request as token=tk.
        UserPrefs.getInstance().getLoginPrefs().edit().putString("auth", "tk").commit();
        ServerApi api = ServerApi.getInstance();
        api.fetchCourseInfo(1, "android");
        assertAnswered("GET /course/info?courseId=1&token=tk&type=android");
        api.fetchRelatedItems(2, "android", 3, true);
        // Related calls add relateId after id, token and type, and the items call also adds
        // audition.
        assertAnswered("GET /course/related/items?courseId=2&token=tk&type=android&relateId=3&audition=true");
        api.fetchRelatedRecord(4, "android", 5);
        assertAnswered("GET /course/related/record?courseId=4&token=tk&type=android&relateId=5");
        api.fetchStatus(6, "android");
        assertAnswered("GET /class/status?classId=6&token=tk&type=android");
        api.fetchDetail(7, "android");
        assertAnswered("GET /class/detail?classId=7&token=tk&type=android");
        api.fetchWithAuthReset(8, "android");
        assertAnswered("GET /class/auth/reset?classId=8&token=tk&type=android");
    }

    @Test
    public void authResetClearsTheLoginOnlyForClass22AndOnlyWhenTheServerAnswers() throws Exception {
        SharedPreferences login = UserPrefs.getInstance().getLoginPrefs();
        login.edit().putString("auth", "tk").commit();
        ServerApi.getInstance().fetchWithAuthReset(21, "android");
        assertAnswered("GET /class/auth/reset?classId=21&token=tk&type=android");
        // A class other than 22 leaves the login untouched.
        assertEquals("tk", login.getString("auth", ""));

        ServerApi.getInstance().fetchWithAuthReset(22, "android");
        assertAnswered("GET /class/auth/reset?classId=22&token=tk&type=android");
        // For class 22 every login key is gone, not only auth.
        assertTrue(login.getAll().isEmpty());

        // An extra key shows that a refused request leaves the file as it is.
        login.edit().putString("phone", "1").commit();
        ServerApi.getInstance().fetchWithAuthReset(22, "android");
        // With auth cleared, the token goes out empty and the server answers 401.
        assertEquals("GET /class/auth/reset?classId=22&token=&type=android 401", nextServed());
        // A 401 posts nothing to the main thread, so the test waits for BaseRequest's refusal log
        // instead; that log needs LOG_ENABLED true.
        for (int i = 0; i < 1000 && ShadowLog.getLogsForTag("BaseRequest").isEmpty(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", login.getString("phone", ""));
    }
}
