/*
 * Clock in and out: today's clocks (ClockRecordPresenter) listed with ClockAdapter; clocking in
 * (type 0) or out (type 1) sends the location saved in the "test" preferences (ClockPresenter).
 */
package com.elmetia.jobpost.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.ClockAdapter;
import com.elmetia.jobpost.module.ClockModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.ClockPresenter;
import com.elmetia.jobpost.presenter.ClockRecordPresenter;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.ClockRecordView;
import com.elmetia.jobpost.view.ClockView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.math.BigDecimal;
import java.util.List;

/**
 * 考勤打卡界面
 */
public class ClockActivity extends RetrofitActivity implements ClockView, ClockRecordView, View.OnClickListener {
    /**
     * Title text in the bar; it is set once in onCreate.
     */
    private TextView mytext;
    private ImageView leftImage;
    private ListView lv_todayclock;
    /**
     * The two presenters report back to this activity: presenter sends a clock and answers in
     * showClock, and recordPresenter fetches today's clocks and answers in showMsg.
     */
    private ClockPresenter presenter;
    private ClockRecordPresenter recordPresenter;
    /**
     * Read once in onCreate and reused for every clock and every list refresh; it is empty text
     * when no user id is saved.
     */
    private String appUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because Android accepts window features only before the
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
        setContentView(R.layout.activity_clock);
        presenter = new ClockPresenter(this);
        recordPresenter = new ClockRecordPresenter(this);

        // From KitKat on, the status and navigation bars are made translucent and
        // SystemBarTintManager paints the primary colour behind them; older versions keep the
        // default bars.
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
        mytext.setText("考勤打卡");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);

        lv_todayclock = (ListView) findViewById(R.id.lv_todayclock);
        findViewById(R.id.bt_clock_in).setOnClickListener(this);
        findViewById(R.id.bt_clock_out).setOnClickListener(this);

        // The list is asked for at once, so today's clocks show on opening; with no saved id the
        // empty text is still sent.
        appUserId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
        recordPresenter.todayClock(appUserId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
            case R.id.bt_clock_in:
                clock(0);//上班
                break;
            case R.id.bt_clock_out:
                clock(1);//下班
                break;
        }
    }

    /**
     * Clocks at the saved location (decimal text); no location saved yet is toasted.
     */
    private void clock(int type) {
        // lat and lon are the strings MainActivity.saveLocation writes with
        // String.valueOf(double), e.g. "31.2304", which BigDecimal takes digit for digit.
        SharedPreferences sp = getSharedPreferences("test", MODE_PRIVATE);
        String lat = sp.getString("lat", "");
        String lon = sp.getString("lon", "");
        // Either value empty means no location has been stored yet, because the permission was
        // refused or there was no last known fix, so no request is made.
        if (lat.isEmpty() || lon.isEmpty()) {
            ToastUtil.makeText("未获取到位置");
            return;
        }
        presenter.clock(appUserId, new BigDecimal(lat), new BigDecimal(lon), type, "");
    }

    @Override
    public void showClock(String msg) {
        // The server's message is toasted, then today's list is fetched again so the new clock
        // appears in it.
        ToastUtil.makeText(msg);
        recordPresenter.todayClock(appUserId);
    }

    @Override
    public void showMsg(List<ClockModule> userlist) {
        // Each answer gets a new adapter rather than an update of the old one.
        lv_todayclock.setAdapter(new ClockAdapter(userlist, this));
    }

    @Override
    public void showError(String msg) {
        ToastUtil.makeText(msg);
    }

    /**
     * Network failures are toasted just like server errors.
     */
    @Override
    public void showIntentError(String msg) {
        ToastUtil.makeText(msg);
    }
}
