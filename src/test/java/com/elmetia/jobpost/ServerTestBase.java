package com.elmetia.jobpost;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.elmetia.jobpost.constant.Constant;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;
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

    /** Points the app at a server that is down, until serverUp. */
    protected static void serverDown() throws Exception {
        StubServer dead = StubServer.start();
        dead.stop();
        System.setProperty("jobpost.server", dead.url());
    }

    protected static void serverUp() {
        System.setProperty("jobpost.server", server.url());
    }

    /** The activities a test created and did not destroy. */
    private final List<Activity> created = new ArrayList<>();

    @Before
    public void trackActivities() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                created.add(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                created.remove(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    /** Ends what the test left open, so no screen's thread (the home carousel) posts into the next test. */
    @After
    public void destroyActivities() {
        RxJavaPlugins.reset();
        for (Activity activity : new ArrayList<>(created)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
    }

    /** Leaves the preferences as a login of this user leaves them. */
    protected static void login(String appUserId, String phone, String realname) {
        RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putString("appUserId", appUserId).putString("username", phone)
                .putString("phone", phone).putString("realname", realname).putString("token", appUserId).commit();
        Constant.isLOGIN(RuntimeEnvironment.getApplication());
    }

    /** Grants the permissions the activity asked for and hands it the user's answer. */
    protected static void grantAsked(Activity activity) {
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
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
