/*
 * Displays a list holding one locally built NormalatteBean, with no presenter or network request.
 * onCreateView styles the divider and inserts the entry at the front of list. That list is then
 * handed to a NormalatteAdapter, which gets the application context from App.getApp().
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
import com.elmetia.jobpost.adapter.NormalatteAdapter;
import com.elmetia.jobpost.app.App;
import com.elmetia.jobpost.module.NormalatteBean;
import com.elmetia.jobpost.network.RetrofitFragment;

import java.util.ArrayList;
import java.util.List;

public class FragNormalatte extends RetrofitFragment implements View.OnClickListener{

    private ListView lv_normalatte;

    private List<NormalatteBean> list = new ArrayList<>();
    private TextView textView;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.normalatte_layout, container, false);
        lv_normalatte = (ListView) view.findViewById(R.id.lv_normalatte);
//        给分割线设置一些样式
        lv_normalatte.setDivider(new ColorDrawable(Color.parseColor("#f1f1f1")));
        lv_normalatte.setDividerHeight(1);
        NormalatteBean normalatteBean = new NormalatteBean(textView);
        // list is a field: cleared first, so if onCreateView runs again on the same instance the
        // new entry replaces the earlier one.
        list.clear();
        list.add(0,normalatteBean);
        lv_normalatte.setAdapter(new NormalatteAdapter(list, App.getApp()));

        return view;
    }

    @Override
    public void onClick(View v) {

    }
}
