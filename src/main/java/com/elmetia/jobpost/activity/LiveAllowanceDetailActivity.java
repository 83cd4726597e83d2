/*
 * Lists the user's living-allowance records page by page. initView binds the adapter to the shared
 * listData list, registers refresh and load-more listeners, and then fetches page 1 for the stored
 * appUserId. Refresh clears the list and starts again at page 1, while load-more moves pageIndex
 * forward and appends. Every response arrives in onGetSuccess or onFailed. These stop the refresh
 * and load animations and switch between the list and the nodata panel.
 */
package com.elmetia.jobpost.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.LiveAllowanceDetailAdapter;
import com.elmetia.jobpost.module.LiveAllowances;
import com.elmetia.jobpost.network.RetrofitActivity;
import com.elmetia.jobpost.presenter.GetLiveAllowanceDetailPresenter;
import com.elmetia.jobpost.view.GetLiveAllowanceDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LiveAllowanceDetailActivity extends RetrofitActivity implements GetLiveAllowanceDetailView {

    private ListView lvDetail;
    private LiveAllowanceDetailAdapter adapter;
    private List<LiveAllowances> listData;
    private LinearLayout nodata;
    private GetLiveAllowanceDetailPresenter presenter;
    private String userId;
    /**
     * Page numbers start at 1; both refresh and load-more change this value.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private SmartRefreshLayout mSmartRefreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveallowancedetail);
        initView();
    }

    private void initView() {
        TextView mytext = (TextView) findViewById(R.id.mytext);
        ImageView leftImage = (ImageView) findViewById(R.id.leftImage);
        mytext.setText("我的补贴");
        mytext.setVisibility(View.VISIBLE);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nodata = (LinearLayout) findViewById(R.id.nodata);
        // The adapter holds this same list instance, so addAll followed by notifyDataSetChanged
        // updates the screen. Assigning a new list here later would leave the adapter showing the
        // old one.
        listData = new ArrayList<>();
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_common);
        lvDetail = (ListView) findViewById(R.id.lvDetail);
        adapter = new LiveAllowanceDetailAdapter(this, listData);
        lvDetail.setAdapter(adapter);
        // 刷新加载
        mSmartRefreshLayout.setEnableLoadmore(true);
        // Allows load-more to fire even when fewer rows than a screenful are shown.
        mSmartRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Cleared before the request so page 1 replaces the current rows instead of being
                // appended to them; the list is told at once.
                listData.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                presenter.findLiveAllowances(userId,pageIndex, pageSize);
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so after page 1 the first load-more asks for
                // page 2 with 30 rows.
                pageIndex++;
                presenter.findLiveAllowances(userId,pageIndex, pageSize);
            }
        });
        // Assigned after the listeners are registered, which is safe because the listeners read
        // these fields only when they fire.
        presenter = new GetLiveAllowanceDetailPresenter(this);
        userId = getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
        presenter.findLiveAllowances(userId, pageIndex, pageSize);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    public void onGetSuccess(List<LiveAllowances> listData) {
        // The empty panel appears only when page 1 is empty. If page 3 returns 0 rows, the list
        // stays visible with its earlier rows.
        if((listData== null || listData.size()==0) && pageIndex ==1 ){
            nodata.setVisibility(View.VISIBLE);
            TextView tvMsg = (TextView) nodata.findViewById(R.id.tvMsg);
            tvMsg.setText("没有数据");
            mSmartRefreshLayout.setVisibility(View.GONE);
        }else {
            nodata.setVisibility(View.GONE);
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (listData != null) {
            this.listData.addAll(listData);
        }
        // Both finish calls run every time because the response may belong to either a refresh or
        // a load-more.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(String msg) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
        // Any failure hides the list, including rows that were already loaded.
        nodata.setVisibility(View.VISIBLE);
        mSmartRefreshLayout.setVisibility(View.GONE);
    }
}
