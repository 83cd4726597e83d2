/*
 * Receives the intent that a push-notification click delivers, passes that same intent to
 * startActivity and then finishes itself, so its layout shows only briefly.
 */
package com.elmetia.jobpost.rongyun;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.elmetia.jobpost.R;

//使用 Push，在通知通知栏时，设置该 Bundle 属性指定的 Activity 接收并处理通知点击事件。
public class ConversationPushActivity extends AppCompatActivity{

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rongyun_push_activity);
        startActivity(getIntent());
        finish();
    }
}
