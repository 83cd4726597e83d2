/*
 * Fetches the current user's posts with CurrentPostPresenter, passing 1 as the second argument,
 * and shows them through a UserpostAdapter, or the nodata layout when the result is null, empty or
 * the request fails. The request is made once per view creation for page 1 with size 100, with no
 * refresh or paging. The click handler does nothing.
 */
package com.elmetia.jobpost.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.UserpostAdapter;
import com.elmetia.jobpost.module.CurrentPostModule;
import com.elmetia.jobpost.network.RetrofitFragment;
import com.elmetia.jobpost.presenter.CurrentPostPresenter;
import com.elmetia.jobpost.view.CurrentPostView;

import java.util.List;

import static android.content.Context.MODE_PRIVATE;

public class FragYifabu extends RetrofitFragment implements CurrentPostView, View.OnClickListener {

    private ListView lv_yifabulist;
    private LinearLayout nodata;
    private CurrentPostPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.yifabu_layout, container, false);
        presenter = new CurrentPostPresenter(this);
        nodata = inflate.findViewById(R.id.nodata);
        lv_yifabulist = inflate.findViewById(R.id.lv_yifabulist);
        lv_yifabulist.setDivider(new ColorDrawable(Color.parseColor("#f1f1f1")));// 这是列表的分割线
        // setDividerHeight takes pixels, so the gap does not scale with screen density.
        lv_yifabulist.setDividerHeight(10);//这个是分割线的高度
        String appUserId = getActivity().getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
        // Same call as FragYibohui except this second argument, 1 rather than 2; only one page of
        // up to 100 items is requested.
        presenter.currentuserpost(appUserId, 1, 1, 100);


        return inflate;

    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void show(List<CurrentPostModule> modules) {
        // Null and empty results both show the placeholder; the previous adapter, if any, is not
        // cleared.
        if (modules == null || modules.size() == 0) {
            nodata.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.GONE);
            // Each response builds a fresh adapter and swaps it in.
            UserpostAdapter userpostAdapter = new UserpostAdapter(modules, getActivity());
            lv_yifabulist.setAdapter(userpostAdapter);
        }

    }


    @Override
    public void showError(String msg) {
        // Failures only reveal the placeholder; the list keeps whatever it showed before.
        nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void showIntentError(String msg) {
        nodata.setVisibility(View.VISIBLE);
    }
}
