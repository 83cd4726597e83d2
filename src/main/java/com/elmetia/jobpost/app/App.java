package com.elmetia.jobpost.app;

import android.app.Application;

import com.elmetia.jobpost.constant.Constant;
import com.elmetia.jobpost.util.MyReceiveMessageListener;

import io.rong.imkit.RongIM;

/**
 * The application: hands out its own context and sets up the IM client and the login flag.
 */
public class App extends Application {
    private static App app;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Constant.isLOGIN(this);
        RongIM.init(this);
        RongIM.setOnReceiveMessageListener(new MyReceiveMessageListener());
    }
}
