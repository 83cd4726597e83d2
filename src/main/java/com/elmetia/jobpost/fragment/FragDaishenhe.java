/*
 * Shows the current user's posts in a list, with a no-data panel as the fallback. onCreateView
 * builds the views, creates a CurrentPostPresenter bound to this fragment and starts the request
 * with the user id read from the "test" preferences. The presenter later calls back show,
 * showError or showIntentError, and all three touch nodata or lv_daishenhe, so they rely on
 * onCreateView having run first.
 */
package com.elmetia.jobpost.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.DaishenheAdapter;
import com.elmetia.jobpost.module.CurrentPostModule;
import com.elmetia.jobpost.module.DaishenheBean;
import com.elmetia.jobpost.network.RetrofitFragment;
import com.elmetia.jobpost.presenter.CurrentPostPresenter;
import com.elmetia.jobpost.view.CurrentPostView;

import java.util.ArrayList;
import java.util.List;

public class FragDaishenhe extends RetrofitFragment implements CurrentPostView, View.OnClickListener{
    private TextView textView;
    private CurrentPostPresenter presenter;
    private ListView lv_daishenhe;
    private List<DaishenheBean> list = new ArrayList<>();
    private LinearLayout nodata;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.daishenhe_layout, container, false);
        //无数据时显示
        nodata = (LinearLayout) view.findViewById(R.id.nodata);
        lv_daishenhe = (ListView) view.findViewById(R.id.lv_daishenhe);
//        给分割线设置一些样式
        lv_daishenhe.setDivider(new ColorDrawable(Color.parseColor("#f1f1f1")));
        // Divider height is in pixels, so the 10 px gap does not scale with screen density.
        lv_daishenhe.setDividerHeight(10);
        presenter = new CurrentPostPresenter(this);

        SharedPreferences sp = getActivity().getSharedPreferences("test",
                Context.MODE_PRIVATE); //私有数据
        // When no user id has been stored, the empty default is passed on and the request still
        // goes out.
        String appUserId = sp.getString("appUserId", ""); //此时的appUserId
        // The fixed arguments 0, 1 and 100 are passed as they stand; the result arrives
        // asynchronously through show or one of the error callbacks.
        presenter.currentuserpost(appUserId,0,1,100);

        return view;
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void show(List<CurrentPostModule> currentPostModules) {
        // Null and empty results are handled the same way: the no-data panel is shown and any
        // adapter the list already had is left in place.
        if (currentPostModules==null||currentPostModules.size()==0){
            nodata.setVisibility(View.VISIBLE);
        }else {
            nodata.setVisibility(View.GONE);
            DaishenheAdapter adapter = new DaishenheAdapter(currentPostModules,getActivity());
            lv_daishenhe.setAdapter(adapter);
        }

    }

    @Override
    public void showError(String error) {
        // Both error paths only reveal the no-data panel; the error text itself is never
        // displayed.
        nodata.setVisibility(View.VISIBLE);

    }

    @Override
    public void showIntentError(String intentError) {
        nodata.setVisibility(View.VISIBLE);
    }
}
