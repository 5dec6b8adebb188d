/*
 * startServer also puts the server's URL in the bbteacher.api.url system property for requests
 * made afterwards. waitFor alternates running the main looper's queued work with 10 ms sleeps.
 */
package com.renroria.bbteacher;

import android.os.Looper;

import com.hhixtech.lib.utils.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API server replacement for a test, stores the signed-in user as the sign-in would,
 * and runs the main looper until a reply has arrived.
 */
public final class TestSupport {
    /**
     * A fixed user JSON with uid, real name, avatar, subject and grade, stored under the user_info
     * key.
     */
    public static final String USER = "{\"uid\":\"1001\",\"real_name\":\"王芳\",\"avatar\":\"\",\"subject\":\"语文\",\"grade\":\"三年级\"}";

    private TestSupport() {
    }

    public static ApiServer startServer(String data) {
        ApiServer server = new ApiServer(data).start(0);
        System.setProperty("bbteacher.api.url", server.getUrl());
        return server;
    }

    public static void storeUser() {
        SharedPreferencesUtil.saveValue(RuntimeEnvironment.getApplication(), "user_info", USER);
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 5 seconds of wall-clock time; the condition is checked before the
        // deadline, so a condition true on the last round still passes.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling the main looper runs work posted to the main thread, where callbacks that
            // satisfy the condition run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no reply in time");
            }
            Thread.sleep(10);
        }
    }
}
