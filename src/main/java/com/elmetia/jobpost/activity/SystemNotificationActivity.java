/*
 * System notifications: the user's notices (SystemNotificationPresenter) listed with
 * SystemNotificationAdapter; opening one shows it and marks it read (SeeSystemPresenter), so the
 * messages tab's badge drops.
 */
package com.elmetia.jobpost.activity;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.SystemNotificationAdapter;
import com.elmetia.jobpost.module.SystemNotificationModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.SeeSystemPresenter;
import com.elmetia.jobpost.presenter.SystemNotificationPresenter;
import com.elmetia.jobpost.view.SeeSystemView;
import com.elmetia.jobpost.view.SystemNotificationView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.List;

/**
 * 系统通知界面
 */
public class SystemNotificationActivity extends RetrofitActivity implements SystemNotificationView, SeeSystemView,
        SystemNotificationAdapter.OnClickListener, View.OnClickListener {
    private ListView lv_systemnotification;
    /**
     * Set by show. Both the list click and the dialog read a notice by position from here.
     */
    private List<SystemNotificationModule> modules;
    private SeeSystemPresenter seePresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
        setContentView(R.layout.activity_systemnotification);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);
            tintManager.setNavigationBarTintResource(R.color.colorPrimary);
        }
        TextView mytext = (TextView) findViewById(R.id.mytext);
        ImageView leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("系统通知");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);

        // Made once and reused for every notice that is opened.
        seePresenter = new SeeSystemPresenter(this);
        lv_systemnotification = (ListView) findViewById(R.id.lv_systemnotification);
        lv_systemnotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List clicks go through the same method as the adapter's own click callback.
                onItemViewClick(position, modules.get(position).getContent());
            }
        });
        String appUserId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
        // One request for page 1 with up to 100 notices; no later pages are loaded.
        new SystemNotificationPresenter(this).systemnotification(appUserId, 1, 100);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leftImage) {
            finish();
        }
    }

    @Override
    public void show(List<SystemNotificationModule> modules) {
        this.modules = modules;
        // Passes this activity as the adapter's click listener, so the adapter's clicks also reach
        // onItemViewClick.
        lv_systemnotification.setAdapter(new SystemNotificationAdapter(modules, this));
    }

    @Override
    public void onItemViewClick(int pos, String content) {
        // The title comes from the notice at pos and the message from the content passed in. 确定
        // only closes the dialog.
        new AlertDialog.Builder(this).setTitle(modules.get(pos).getTitle()).setMessage(content)
                .setPositiveButton("确定", null).show();
        // The notice is marked read as soon as the dialog shows, not when it closes. The list is
        // not loaded again afterwards.
        seePresenter.seesystem(modules.get(pos).getId());
    }

    @Override
    public void showMsg(String msg) {
    }
}
