/*
 * Settings: opens ChangepasswordActivity and AboutusActivity, and logs out (the "test"
 * preferences cleared, the login flag reset, the IM disconnected), then shows the login.
 */
package com.elmetia.jobpost.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.app.AppConstans;
import com.elmetia.jobpost.constant.Constant;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import io.rong.imkit.RongIM;

public class MySetActivity extends RetrofitActivity implements View.OnClickListener {
    private TextView mytext;
    private ImageView leftImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, where window features are still accepted.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_myset);
        // From KitKat on, the status and navigation bars are translucent and tinted with the
        // primary colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        mytext = (TextView) findViewById(R.id.mytext);
        leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("设置");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        findViewById(R.id.tv_set_changepassword).setOnClickListener(this);
        findViewById(R.id.tv_set_aboutus).setOnClickListener(this);
        findViewById(R.id.tv_set_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
            case R.id.tv_set_changepassword:
                // The password and about screens open on top, so back returns here.
                startActivity(new Intent(this, ChangepasswordActivity.class));
                break;
            case R.id.tv_set_aboutus:
                startActivity(new Intent(this, AboutusActivity.class));
                break;
            case R.id.tv_set_logout:
                // clear() removes every key in the file, including the saved location, not only
                // the login fields; commit writes before the next step reads it.
                getSharedPreferences(AppConstans.SPF_NAME, MODE_PRIVATE).edit().clear().commit();
                // Called after the clear, so it sees the preferences with the login gone.
                Constant.isLOGIN(this);
                // The IM session is closed so chats no longer go out as the old user.
                RongIM.getInstance().logout();
                Intent intent = new Intent(this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK empties the whole back stack, so back cannot reach a
                // logged-in screen. With no extras, a later login opens MainActivity again.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }
}
