/*
 * Shows a list of abnormal attendance rows. onCreateView inflates the layout, styles the ListView
 * divider and fills the list through an AbnormalatteAdapter backed by the list field. That list
 * receives one AbnormalatteBean built from the textView field.
 */
package com.elmetia.jobpost.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.adapter.AbnormalatteAdapter;
import com.elmetia.jobpost.app.App;
import com.elmetia.jobpost.module.AbnormalatteBean;
import com.elmetia.jobpost.network.RetrofitFragment;

import java.util.ArrayList;
import java.util.List;

public class FragAbnormal extends RetrofitFragment implements View.OnClickListener {
    /**
     * An instance field that outlives the view; each onCreateView call clears it and inserts its
     * bean at index 0.
     */
    private List<AbnormalatteBean> list = new ArrayList<>();
    private TextView textView;

    private ListView lv_abnormalatte;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.abnormalatte_layout, container, false);
        lv_abnormalatte = (ListView) view.findViewById(R.id.lv_abnormalatte);
        // Draws a 1-pixel #f1f1f1 divider between rows; the adapter gets the application context
        // from App.getApp() rather than the activity.
        lv_abnormalatte.setDivider(new ColorDrawable(Color.parseColor("#f1f1f1")));
        lv_abnormalatte.setDividerHeight(1);
        AbnormalatteBean abnormalatteBean = new AbnormalatteBean(textView);
        // Cleared first, so a view made again on the same instance holds one entry.
        list.clear();
        list.add(0,abnormalatteBean);
        lv_abnormalatte.setAdapter(new AbnormalatteAdapter(list, App.getApp()));
        return view;
    }


    @Override
    public void onClick(View v) {

    }
}
