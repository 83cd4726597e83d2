/*
 * The launcher: a bottom bar of four tabs (home, messages, welfare, me), each switching which
 * fragment fills one FrameLayout, the way WorkFlashActivity hosts its tabs. A tab's fragment is
 * created the first time it is chosen and only hidden afterwards. Once logged in, it refreshes
 * the IM token (GetRongTokenPresenter) and connects with it. It asks for the location permission at
 * start and stores the device location once it is granted.
 * An IM message that arrives (the CART_BROADCAST local broadcast) is handed to the messages tab.
 */
package com.elmetia.jobpost.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.constant.Constant;
import com.elmetia.jobpost.fragment.Frag1;
import com.elmetia.jobpost.fragment.Frag2;
import com.elmetia.jobpost.fragment.Frag3;
import com.elmetia.jobpost.fragment.Frag4;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.GetRongTokenPresenter;
import com.elmetia.jobpost.view.GetRoongTokenView;

import io.rong.imlib.model.Message;

public class MainActivity extends RetrofitActivity implements View.OnClickListener, GetRoongTokenView {
    private final Fragment[] frags = new Fragment[4];
    private TextView[] tabs;
    private FragmentManager fm;
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (frags[1] != null) {
                ((Frag2) frags[1]).addNewMessage((Message) intent.getParcelableExtra("receivemessage"));
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_home), (TextView) findViewById(R.id.tv_message),
                (TextView) findViewById(R.id.tv_welfare), (TextView) findViewById(R.id.tv_me)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        fm = getSupportFragmentManager();
        showTab(0);
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter("android.intent.action.CART_BROADCAST"));
        // 动态申请定位权限，授权后保存位置
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            saveLocation();
        }
        if (Constant.isLOGIN(this)) {
            new GetRongTokenPresenter(this).getRongToken(getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", ""));
        }
    }

    /**
     * Stores the device's last known location as decimal text ("lat", "lon"), which the job and
     * people-nearby lists read; without a location or its permission they stay as they were.
     */
    private void saveLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    getSharedPreferences("test", MODE_PRIVATE).edit().putString("lat", String.valueOf(location.getLatitude()))
                            .putString("lon", String.valueOf(location.getLongitude())).commit();
                    return;
                }
            }
        } catch (SecurityException e) {
            // 未授权定位
        }
    }

    /**
     * Stores the location once the user has answered the permission request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        saveLocation();
    }

    /**
     * Keeps the refreshed IM token and connects with it.
     */
    @Override
    public void showSuccessMsg(String msg) {
        getSharedPreferences("test", MODE_PRIVATE).edit().putString("token", msg).commit();
        LoginActivity.connectIM(msg);
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void showIntentError(String mag) {
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    /**
     * Hides every tab's fragment, then adds (the first time) and shows the chosen one.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            if (frags[i] != null) {
                transaction.hide(frags[i]);
            }
        }
        if (frags[index] == null) {
            frags[index] = newTab(index);
            transaction.add(R.id.fl_main, frags[index], "Frag" + (index + 1));
        }
        transaction.show(frags[index]);
        transaction.commit();
    }

    /**
     * The page of each tab.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new Frag1();
            case 1:
                return new Frag2();
            case 2:
                return new Frag3();
            default:
                return new Frag4();
        }
    }
}
