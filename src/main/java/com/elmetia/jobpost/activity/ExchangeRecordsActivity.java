/*
 * The user's gift exchanges (giftRecord/findGiftRecordAll), newest first, in pages of 10: pull down
 * reloads the first page, pull up appends the next.
 */
package com.elmetia.jobpost.activity;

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
import com.elmetia.jobpost.adapter.ExchangeRecordsAdapter;
import com.elmetia.jobpost.app.AppConstans;
import com.elmetia.jobpost.module.ExchangeRecords;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.ExchangeRecordsActivityPresenter;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.ExchangeRecordsView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordsActivity extends RetrofitActivity implements ExchangeRecordsView, View.OnClickListener {
    /** The next page to ask for; only a page that arrives moves it on. */
    private int index = 1;
    private String appUserId;
    private SmartRefreshLayout srl_records;
    /**
     * Changed in place, never replaced, so the adapter built on it in onCreate is told to redraw
     * with notifyDataSetChanged.
     */
    private List<ExchangeRecords> mList = new ArrayList<>();
    private ExchangeRecordsAdapter adapter;
    private ExchangeRecordsActivityPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, where Android still accepts window features.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_exchangerecords);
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
        TextView mytext = (TextView) findViewById(R.id.mytext);
        ImageView leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("兑换记录");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);
        appUserId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
        presenter = new ExchangeRecordsActivityPresenter(this);
        ListView lv_records = (ListView) findViewById(R.id.lv_records);
        // tv_nodata is shown instead of the list whenever the adapter has no rows, as before the
        // first answer or after an empty one.
        lv_records.setEmptyView(findViewById(R.id.tv_nodata));
        adapter = new ExchangeRecordsAdapter(mList, this);
        lv_records.setAdapter(adapter);
        srl_records = (SmartRefreshLayout) findViewById(R.id.srl_records);
        // Pull-up paging is off in SmartRefreshLayout unless enabled here.
        srl_records.setEnableLoadmore(true);
        srl_records.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onSuccess clear the list, but the old rows stay on screen
                // until the answer arrives.
                index = 1;
                presenter.getRecords(appUserId, index, AppConstans.pageSize);
            }
        });
        srl_records.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // index already holds the next page, because onSuccess moved it on after the last
                // page arrived.
                presenter.getRecords(appUserId, index, AppConstans.pageSize);
            }
        });
        // First page on opening, with index still 1.
        presenter.getRecords(appUserId, index, AppConstans.pageSize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftImage:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(List<ExchangeRecords> exchangeRecords) {
        // Only a first-page answer clears the list; every later page is appended below it.
        if (index == 1) {
            mList.clear();
        }
        mList.addAll(exchangeRecords);
        adapter.notifyDataSetChanged();
        // Both animations are ended, because the answer may belong to either a pull down or a pull
        // up.
        srl_records.finishRefresh();
        srl_records.finishLoadmore();
        // Moved on only here, so a failed request leaves index in place and the same page is asked
        // for again next time.
        index++;
    }

    @Override
    public void onFailed(String message) {
        // The message is toasted, then the spinners are stopped the same way as for a network
        // error.
        ToastUtil.makeText(message);
        onNetError(message);
    }

    @Override
    public void onNetError(String message) {
        // No toast here: the spinners stop and the list keeps what it had.
        srl_records.finishRefresh();
        srl_records.finishLoadmore();
    }
}
