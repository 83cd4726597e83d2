/*
 * Shows a paged list of platform entries for one category, fetched through
 * PlatforActivityPresenter and shown in a pull-to-refresh ListView. onCreate reads the category
 * from the intent and the city from the "test" preferences, then requests the first page. The
 * presenter answers through show, showError or showIntentError. The index field is the shared page
 * cursor: refresh resets it to 1, load-more reuses it, and show advances it after each successful
 * page. Tapping a row opens WebviewActivity with that row's url and id.
 */
package com.elmetia.jobpost.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.elmetia.jobpost.adapter.WealfareActivityCenterAdapter;
import com.elmetia.jobpost.app.AppConstans;
import com.elmetia.jobpost.module.PlatformActivityModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.PlatforActivityPresenter;
import com.elmetia.jobpost.view.PlatformActivityView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CenterActivity extends RetrofitActivity implements PlatformActivityView, View.OnClickListener {

    /**
     * Next page number to request. It starts at 1 and only show increments it, so a failed request
     * leaves it on the same page for the next attempt.
     */
    private  int index = 1;
    private ListView lv_wealfare_activity;
    private String city;
    private SmartRefreshLayout mSmartRefreshLayout;
    private WealfareActivityCenterAdapter adapter;
    private List<PlatformActivityModule> mPlatList = new ArrayList<PlatformActivityModule>();
    private ImageView leftImage;
    private PlatforActivityPresenter presenterplat;
    private int type;//0代表活动；1代表游戏

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_center);
        // A missing extra gives 0. A value other than 0 or 1 leaves the title text from the layout
        // unchanged.
        type = getIntent().getIntExtra("type", 0);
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
        leftImage = (ImageView) findViewById(R.id.leftImage);
        if (type == 0) {
            mytext.setText("活动中心");
        } else if (type == 1) {
            mytext.setText("游戏中心");
        }
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        presenterplat = new PlatforActivityPresenter(this);
        lv_wealfare_activity = (ListView) findViewById(R.id.lv_wealfare_activity);
        SharedPreferences sharedPreferences = getSharedPreferences("test", MODE_PRIVATE);
        // The city is read once here and is an empty string when it was never saved. Later refresh
        // and load-more calls reuse this value even if the preference changes.
        city = sharedPreferences.getString("city", "");
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_center);
        //联网请求数据
        mSmartRefreshLayout.setEnableLoadmore(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes show clear the old rows when this page arrives, instead of
                // appending to them.
                index = 1;
                presenterplat.platformactivity(city, type, index, AppConstans.pageSize);
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests page index with page size 10. For example, after two successful pages
                // index is 3, so this asks for the third page.
                presenterplat.platformactivity(city, type, index, AppConstans.pageSize);
            }
        });

        // mPlatList is passed to the adapter, and show only changes that same list in place before
        // notifying the adapter.
        adapter = new WealfareActivityCenterAdapter(mPlatList, this);
        lv_wealfare_activity.setAdapter(adapter);//活动中心
        lv_wealfare_activity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions index straight into mPlatList because it is the list given to the
                // adapter.
                String url = mPlatList.get(position).getUrl();
                Intent intent = new Intent(CenterActivity.this, WebviewActivity.class);

                intent.putExtra("url", url);
                intent.putExtra("id", mPlatList.get(position).getId());
                startActivity(intent);
            }
        });
        presenterplat.platformactivity(city, type, index, AppConstans.pageSize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
        }
    }

    /**
     * Trace: the first load with index 1 clears the list, adds for example 10 rows, and index
     * becomes 2. A load-more then appends page 2 and index becomes 3. Both indicators are stopped
     * because either gesture may have started the call.
     */
    @Override
    public void show(List<PlatformActivityModule> modules) {
        if (index == 1) {
            mPlatList.clear();
        }
        mPlatList.addAll(modules);
        adapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
        index++;
    }

    /**
     * Stops both indicators so the layout does not stay in its loading state. The list and index
     * are left untouched.
     */
    @Override
    public void showError(String msg) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
    }

    @Override
    public void showIntentError(String msg) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
    }
}
