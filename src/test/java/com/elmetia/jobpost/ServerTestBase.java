package com.elmetia.jobpost;

import android.content.Context;
import android.os.Looper;

import com.elmetia.jobpost.constant.Constant;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import server.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once per test class and points the app at it; await runs the main
 * looper until the app has what the test waits for.
 */
public abstract class ServerTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
        System.setProperty("jobpost.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("jobpost.server");
    }

    /** Leaves the preferences as a login of this user leaves them. */
    protected static void login(String appUserId, String phone, String realname) {
        RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putString("appUserId", appUserId).putString("username", phone)
                .putString("phone", phone).putString("realname", realname).putString("token", appUserId).commit();
        Constant.isLOGIN(RuntimeEnvironment.getApplication());
    }

    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.call());
    }
}
