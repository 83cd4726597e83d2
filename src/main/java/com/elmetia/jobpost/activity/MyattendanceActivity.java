/*
 * Shows attendance records for one month in a list, for the user id stored in the "test"
 * preferences. onCreate puts the current year and month in tv_month and asks AtteRecordPresenter
 * for records. The presenter answers through the AtteRecordView callbacks show, showError and
 * showIntentError, which either fill the ListView or reveal the empty-state layout. Tapping the
 * month label opens a PickerTime dialog. showData, the PickerTime.DataBack method, cuts a received
 * date down to year and month, updates the label and asks for that month's records.
 */
package com.elmetia.jobpost.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.AtteAdapter;
import com.elmetia.jobpost.fragment.FragAbnormal;
import com.elmetia.jobpost.fragment.FragAllatte;
import com.elmetia.jobpost.fragment.FragMonth;
import com.elmetia.jobpost.fragment.FragNormalatte;
import com.elmetia.jobpost.module.AtteRecordModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.AtteRecordPresenter;
import com.elmetia.jobpost.util.PickerTime;
import com.elmetia.jobpost.view.AtteRecordView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的考勤界面
 */
public class MyattendanceActivity extends RetrofitActivity implements PickerTime.DataBack, AtteRecordView, View.OnClickListener {
    private int year;
    private int month;
    private int day;

    private LinearLayout nodata;
    private TextView tv_allatte;
    private TextView tv_normal;
    private TextView tv_abnormal;
    private TextView tv_month;

    private DatePicker datePicker;
    /**
     * Set only by showData; onCreate declares a local of the same name, so this field stays null
     * until a date comes back.
     */
    private String yearMonth;

    private FrameLayout fl_framgLayout_atte;
    private FragAllatte frag1;
    private FragNormalatte frag2;
    private FragAbnormal frag3;
    private FragMonth frag4;
    private TextView tv_monthicon;
    private FragmentManager fm;
    private FragmentTransaction transaction;

    private ListView lv_myatte;

    private AtteRecordPresenter presenter;

    private ImageView leftImage;
    private TextView mytext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_myattendance);

        presenter = new AtteRecordPresenter(this);

        //兼容4.4以上沉浸式通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 the bars are made translucent and SystemBarTintManager paints
            // colorPrimary behind them; older versions keep the default bars.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);// 打开状态栏控制
            tintManager.setNavigationBarTintEnabled(true);// 打开导航栏控制
            tintManager.setStatusBarTintResource(R.color.colorPrimary);// 设置状态栏颜色
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);// 设置导航栏颜色
        }

        mytext =(TextView)findViewById(R.id.mytext);
        leftImage =(ImageView)findViewById(R.id.leftImage);
        mytext.setText("我的考勤");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);

        lv_myatte =(ListView)findViewById(R.id.lv_myatte);
        nodata = (LinearLayout) findViewById(R.id.nodata);

        tv_month =(TextView)findViewById(R.id.tv_month);

        tv_month.setOnClickListener(this);

        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date(now);
        // Formatting as yyyy-MM-dd and keeping the first seven characters leaves yyyy-MM, so the
        // label and the request both carry only year and month.
        String yearMonth = format.format(today).substring(0, 7);
        tv_month.setText(yearMonth);

        SharedPreferences sharedPreferences = getSharedPreferences("test", Context.MODE_PRIVATE);
        // If no id has been stored, the empty-string default is what gets sent; 1 and 100 below
        // are passed as they stand.
        String appUserId = sharedPreferences.getString("appUserId", "");

        presenter.atterecord(appUserId,yearMonth, 1, 100);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_month:
                // The activity passes itself to the picker, matching the PickerTime.DataBack
                // interface it implements.
                PickerTime pickerTime = new PickerTime(MyattendanceActivity.this);
                pickerTime.show();
                break;
            case R.id.leftImage:
                finish();
                break;
        }

    }

    @Override
    public void show(List<AtteRecordModule> modules) {

        // A null or empty list shows the empty-state layout and clears an earlier month's rows;
        // otherwise a new AtteAdapter replaces the previous one.
        if (modules ==null ||modules.size() == 0) {
            nodata.setVisibility(View.VISIBLE);
            lv_myatte.setAdapter(null);
        }else{
            nodata.setVisibility(View.GONE);
            AtteAdapter adapter = new AtteAdapter(modules, this);
            lv_myatte.setAdapter(adapter);
        }

    }

    @Override
    public void showError(String msg) {
        // Both error callbacks only reveal the empty-state layout; msg is not displayed.
        nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void showIntentError(String msg) {
        nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void showData(String data) {
        // data must hold at least seven characters or substring throws; for yyyy-MM-dd input the
        // label becomes yyyy-MM.
        yearMonth = data.substring(0, 7);
        tv_month.setText(yearMonth);
        presenter.atterecord(getSharedPreferences("test", Context.MODE_PRIVATE).getString("appUserId", ""), yearMonth, 1, 100);
    }
}
