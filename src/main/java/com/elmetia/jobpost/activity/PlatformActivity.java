/*
 * Lists activities for the city stored in the "test" preferences and opens a detail screen for a
 * tapped row. onCreate sends the request through PlatforActivityPresenter. show keeps the returned
 * list and builds the adapter from it. onItemClick reads that same list by position to fill the
 * Intent for JobActiviyDetailsActivity.
 */
package com.elmetia.jobpost.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.PlatformActivityAdapter;
import com.elmetia.jobpost.module.PlatformActivityModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.PlatforActivityPresenter;
import com.elmetia.jobpost.view.PlatformActivityView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.List;

/**
 * 职场活动
 */
public class PlatformActivity extends RetrofitActivity implements PlatformActivityView, View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView lv_todaywelfarelist;

    private TextView mytext;
    private ImageView leftImage;

    private PlatforActivityPresenter presenter;

    /**
     * Set only in show, together with the adapter, so it is non-null whenever a row exists to be
     * tapped.
     */
    private List<PlatformActivityModule> modules;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.platformactivity_layout);

        presenter = new PlatforActivityPresenter(this);

        //兼容4.4以上沉浸式通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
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
        mytext.setText("职场活动");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);

        lv_todaywelfarelist = (ListView) findViewById(R.id.lv_todaywelfarelist);
        lv_todaywelfarelist.setOnItemClickListener(this);

        SharedPreferences sharedPreferences = getSharedPreferences("test", Context.MODE_PRIVATE);
        // If no city has been stored, the empty-string default is sent.
        String city = sharedPreferences.getString("city", "");

        // The constants 3, 1 and 100 are passed as they stand.
        presenter.platformactivity(city, 3, 1, 100);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.leftImage:
                finish();
                break;
        }
    }

    @Override
    public void show(List<PlatformActivityModule> modules) {
        // Each response replaces both the stored list and the adapter, so onItemClick always reads
        // the list the adapter was built from.
        this.modules = modules;
        PlatformActivityAdapter adapter = new PlatformActivityAdapter(modules,this);
        lv_todaywelfarelist.setAdapter(adapter);
    }


    @Override
    public void showError(String msg) {

    }

    @Override
    public void showIntentError(String msg) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        modules.get(position).getUrl();

        // position indexes the stored list. The detail screen receives the row's name under title,
        // its content under content, and its file URL under fileurl.
        Intent intent = new Intent(this, JobActiviyDetailsActivity.class);
        intent.putExtra("title", modules.get(position).getName());
        intent.putExtra("content", modules.get(position).getContent());
        intent.putExtra("fileurl", modules.get(position).getFileUrl());

        startActivity(intent);
    }
}
