/*
 * The user's transaction records (TranctionRecordPresenter), paged: a pull down reloads page 1, a
 * pull up appends the next page. Below them the salary slips (SalaryPresenter with SalaryAdapter).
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
import com.elmetia.jobpost.adapter.SalaryAdapter;
import com.elmetia.jobpost.adapter.TranctionRecordAdapter;
import com.elmetia.jobpost.module.SalaryModule;
import com.elmetia.jobpost.module.TranctionRecordModule;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.presenter.SalaryPresenter;
import com.elmetia.jobpost.presenter.TranctionRecordPresenter;
import com.elmetia.jobpost.view.SalaryView;
import com.elmetia.jobpost.view.TranctionRecordView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录界面
 */
public class TranctionRecordActivity extends RetrofitActivity implements TranctionRecordView {
    /**
     * The adapter shares this list: rows are added to it or cleared from it, and then
     * notifyDataSetChanged shows the change.
     */
    private List<TranctionRecordModule> list = new ArrayList<>();
    private TranctionRecordAdapter adapter;
    private TranctionRecordPresenter presenter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private ListView lv_salary;
    private String appUserId;
    /**
     * The page last requested. It starts at 1, is reset to 1 on refresh and grows by one with each
     * load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
        setContentView(R.layout.activity_tranctionrecord);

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
        mytext.setText("交易记录");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ListView lv_tranctionrecord = (ListView) findViewById(R.id.lv_tranctionrecord);
        adapter = new TranctionRecordAdapter(list, this);
        lv_tranctionrecord.setAdapter(adapter);
        lv_salary = (ListView) findViewById(R.id.lv_salary);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_common);
        mSmartRefreshLayout.setEnableLoadmore(true);
        // These listeners read presenter and appUserId only when they fire, after onCreate has set
        // both further down.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied before page 1 is requested, and the cleared rows disappear
                // when show next notifies the adapter.
                list.clear();
                pageIndex = 1;
                presenter.tranctionrecord(appUserId, pageIndex, pageSize);
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the call, so after the first page a pull up asks for page 2 and
                // appends its rows as rows 21 to 40.
                pageIndex++;
                presenter.tranctionrecord(appUserId, pageIndex, pageSize);
            }
        });

        appUserId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
        presenter = new TranctionRecordPresenter(this);
        // The first page fills the list through show.
        presenter.tranctionrecord(appUserId, pageIndex, pageSize);
        // SalaryView's show(List) cannot sit beside TranctionRecordView's on this class.
        new SalaryPresenter(new SalaryView() {
            @Override
            public void show(List<SalaryModule> modules) {
                // Each answer sets a new SalaryAdapter. The slips are requested only once, page 1
                // with up to 100 rows.
                lv_salary.setAdapter(new SalaryAdapter(modules, TranctionRecordActivity.this));
            }

            @Override
            public void setPresenter(RetrofitPresenter presenter) {
            }

            @Override
            public void showRetrofitProgress(int method) {
            }

            @Override
            public void hideRetrofitProgress(int method) {
            }
        }).salary(appUserId, 1, 100);
    }

    @Override
    public void show(List<TranctionRecordModule> modules) {
        // A null page adds no rows but still ends the spinners.
        if (modules != null) {
            list.addAll(modules);
        }
        // Both spinners are ended whichever gesture started the load, because show cannot tell a
        // refresh from a load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
        adapter.notifyDataSetChanged();
    }
}
