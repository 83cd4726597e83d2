/*
 * Receives RongIM messages and rebroadcasts each one inside the app through LocalBroadcastManager.
 * The broadcast uses the CART_BROADCAST action with the extras "receivemessage" and "index", so
 * any receiver registered for that action can handle it.
 */
package com.elmetia.jobpost.util;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.elmetia.jobpost.app.App;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener{
    @Override
    //收到message以后会回调onReceived()

    public boolean onReceived(Message message, int index) {
        System.out.println("============收到消息在MyReceiveMessageListener");
        //把收到的消息通过本地广播发出
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("receivemessage",message);
        intent.putExtra("index",index);
        // App.getApp() supplies the context, so the broadcast does not depend on any screen being
        // open.
        LocalBroadcastManager.getInstance(App.getApp()).sendBroadcast(intent);
        return true;
    }
}
