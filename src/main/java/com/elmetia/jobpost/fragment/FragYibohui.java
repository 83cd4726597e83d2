/*
 * Fetches the current user's posts with CurrentPostPresenter and shows them through a
 * YibohuiAdapter, or shows the nodata layout when the result is null, empty or the request fails.
 * One request is made per view creation, asking for page 1 with size 100. FragYifabu makes the
 * same call and differs only in the second argument and the adapter used.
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
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.YibohuiAdapter;
import com.elmetia.jobpost.module.CurrentPostModule;
import com.elmetia.jobpost.module.YibohuiBean;
import com.elmetia.jobpost.network.RetrofitFragment;
import com.elmetia.jobpost.presenter.CurrentPostPresenter;
import com.elmetia.jobpost.view.CurrentPostView;

import java.util.ArrayList;
import java.util.List;

import static android.content.Context.MODE_PRIVATE;

public class FragYibohui extends RetrofitFragment implements CurrentPostView, View.OnClickListener {
    private ListView lv_yibohui;
    private CurrentPostPresenter presenter;
    private List<YibohuiBean> list = new ArrayList<>();
    private LinearLayout nodata;
    private TextView textView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.yibohui_layout, container, false);
        lv_yibohui = inflate.findViewById(R.id.lv_yibohui);
        nodata = inflate.findViewById(R.id.nodata);
        lv_yibohui.setDivider(new ColorDrawable(Color.parseColor("#f1f1f1")));// 这是列表的分割线
        // setDividerHeight takes pixels, so the gap does not scale with screen density.
        lv_yibohui.setDividerHeight(10);//这个是分割线的高度
        presenter = new CurrentPostPresenter(this);
        String appUserId = getActivity().getSharedPreferences("test", MODE_PRIVATE).getString("appUserId", "");
        // The second argument 2 is the only request difference from FragYifabu, which passes 1; at
        // most 100 posts are asked for in one page.
        presenter.currentuserpost(appUserId, 2, 1, 100);
        return inflate;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void show(List<CurrentPostModule> modules) {
        // A null list and an empty list are handled alike; the placeholder is shown and any
        // earlier adapter is left in place behind it.
        if (modules == null || modules.size() == 0) {
            nodata.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.GONE);
            // A new adapter per response replaces the previous one instead of reusing the unused
            // list field.
            YibohuiAdapter adapter = new YibohuiAdapter(modules, getActivity());
            lv_yibohui.setAdapter(adapter);

        }
    }

    @Override
    public void showError(String msg) {
        // Both error callbacks show the placeholder without touching the ListView's adapter.
        nodata.setVisibility(View.VISIBLE);

    }

    @Override
    public void showIntentError(String msg) {
        nodata.setVisibility(View.VISIBLE);
    }
}
