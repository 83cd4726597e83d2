/*
 * Shows a paged list of community posts in a ListView wrapped by a SmartRefreshLayout, fed by
 * CommunityPresenter through the CommunityView callbacks. The page counter index is shared by
 * every path: pull-to-refresh, onResume and the adapter's success callback reset it to 1 before
 * requesting, while load-more requests whatever page index already holds. The presenter answers
 * through show, which replaces the list on page 1 or appends otherwise, stops both spinners,
 * redraws and advances index. The error callbacks only stop the spinners, and tapping the publish
 * image opens PublishContentActivity.
 */
package com.elmetia.jobpost.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.activity.PublishContentActivity;
import com.elmetia.jobpost.adapter.YanzhishequAdapter;
import com.elmetia.jobpost.app.AppConstans;
import com.elmetia.jobpost.module.CommunityModule;
import com.elmetia.jobpost.network.RetrofitFragment;
import com.elmetia.jobpost.presenter.CommunityPresenter;
import com.elmetia.jobpost.view.CommunityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import static android.content.Context.MODE_PRIVATE;

public class FragVocationalcommunity extends RetrofitFragment implements CommunityView, View.OnClickListener {

    private CommunityPresenter presenter;
    private String appUserId;
    private ListView lv_yanzhishequ;
    /**
     * Next page to request, starting at 1; for example, a refresh sets 1, show renders page 1 and
     * moves it to 2, and the next load-more asks for page 2.
     */
    private int index = 1;
    private YanzhishequAdapter adapter;
    /**
     * Backing list handed once to the adapter and only cleared or appended in place, so
     * notifyDataSetChanged is enough for the ListView to see new rows.
     */
    private List<CommunityModule> modulesList = new ArrayList<>();
    private SmartRefreshLayout mSmartRefreshLayout;
    private ImageView iv_publish;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.frag_yanzhishequ, container, false);
        presenter = new CommunityPresenter(this);
        // Read once per view creation; refresh, load-more and onResume reuse this copy, while the
        // adapter callback reads the preference again.
        appUserId = getActivity().getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
        lv_yanzhishequ = inflate.findViewById(R.id.lv_yanzhishequ);
        mSmartRefreshLayout = inflate.findViewById(R.id.srl_common);
        iv_publish = inflate.findViewById(R.id.iv_publish);
        iv_publish.setOnClickListener(this);
        //设置是否启用加载更多功能
        mSmartRefreshLayout.setEnableLoadmore(true);
        // Lets load-more trigger even when the first page does not fill the screen.
        mSmartRefreshLayout.setEnableLoadmoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes show clear the old rows instead of appending the refreshed
                // first page after them.
                index = 1;
                presenter.community(appUserId, index, AppConstans.pageSize);
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // No reset here: the page number comes from the last successful show, which
                // already moved it past the pages loaded so far.
                presenter.community(appUserId, index, AppConstans.pageSize);
            }
        });

        adapter = new YanzhishequAdapter(modulesList, getActivity(), new YanzhishequAdapter.IpushZanCallback() {
            @Override
            public void success() {
                // Local variable shadows the field, so this reload uses a fresh read of the stored
                // user id.
                String appUserId = getActivity().getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
                index = 1;
                presenter.community(appUserId, index, AppConstans.pageSize);
            }
        });

        lv_yanzhishequ.setAdapter(adapter);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        index = 1;
        // Runs on every resume, including the first after onCreateView and the return from
        // PublishContentActivity, always reloading from page 1 and replacing the list.
        presenter.community(appUserId, index, AppConstans.pageSize);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_publish:
                Intent intent = new Intent(getActivity(), PublishContentActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void show(List<CommunityModule> modules) {
        // Only a first-page response clears the list; the callers reset index to 1 just before
        // asking for page 1, which is what makes this check pick replace versus append.
        if (index == 1) {
            modulesList.clear();
        }
        for (CommunityModule communityModule : modules) {
            modulesList.add(communityModule);
        }
        // show does not know whether a refresh or a load-more started the request, so it ends
        // both.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
        adapter.notifyDataSetChanged();
        // Advances even when the page came back empty, so the next load-more asks for the
        // following page number.
        index++;
    }

    @Override
    public void showError(String msg) {
        // On failure index and the list stay as they were, so the next load-more asks for the same
        // page again.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
    }

    @Override
    public void showIntentError(String msg) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
    }
}
