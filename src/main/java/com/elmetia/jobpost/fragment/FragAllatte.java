/*
 * Shows the full attendance list: onCreateView inflates the layout, sets a thin #f1f1f1 divider
 * and binds an AllatteAdapter over the list field.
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
import com.elmetia.jobpost.adapter.AllatteAdapter;
import com.elmetia.jobpost.app.App;
import com.elmetia.jobpost.module.AllatteBean;
import com.elmetia.jobpost.network.RetrofitFragment;

import java.util.ArrayList;
import java.util.List;

public class FragAllatte extends RetrofitFragment implements View.OnClickListener {
    private List<AllatteBean> list = new ArrayList<>();
    private TextView textView;


    private ListView lv_allatte;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.allatte_layout, container, false);
        lv_allatte = (ListView) view.findViewById(R.id.lv_allatte);
        lv_allatte.setDivider(new ColorDrawable(Color.parseColor("#f1f1f1")));
        lv_allatte.setDividerHeight(1);
        // The same bean object is inserted at index 0 and at index 1, so the list holds two rows
        // backed by one instance; the bean is built from the textView field.
        AllatteBean allatteBean = new AllatteBean(textView);
        // Cleared first, so a view made again on the same instance holds the same two rows.
        list.clear();
        list.add(0,allatteBean);
        list.add(1,allatteBean);
        // The adapter receives the application context from App.getApp() rather than the activity.
        lv_allatte.setAdapter(new AllatteAdapter(list, App.getApp()));
        return view;
    }


    @Override
    public void onClick(View v) {

    }
}
