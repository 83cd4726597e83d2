/*
 * Displays a list holding a single MonthatteBean entry that is built locally. There is no
 * presenter and no network call. The entry goes in at index 0 of list, which is handed to a
 * MonthatteAdapter along with the application context from App.getApp().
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
import com.elmetia.jobpost.adapter.MonthatteAdapter;
import com.elmetia.jobpost.app.App;
import com.elmetia.jobpost.module.MonthatteBean;
import com.elmetia.jobpost.network.RetrofitFragment;

import java.util.ArrayList;
import java.util.List;

public class FragMonth extends RetrofitFragment implements  View.OnClickListener{
    private TextView textView;
    private ListView lv_monthatte;
    private List<MonthatteBean> list = new ArrayList<>();


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.monthatte_layout, container, false);
        lv_monthatte = (ListView) view.findViewById(R.id.lv_monthatte);
//        给分割线设置一些样式
        lv_monthatte.setDivider(new ColorDrawable(Color.parseColor("#f1f1f1")));
        lv_monthatte.setDividerHeight(1);
        MonthatteBean monthatteBean = new MonthatteBean(textView);
        // list is a field: cleared first, so if onCreateView runs again on the same instance the
        // new entry replaces the first one.
        list.clear();
        list.add(0,monthatteBean);
        lv_monthatte.setAdapter(new MonthatteAdapter(list, App.getApp()));

        return view;
    }


    @Override
    public void onClick(View v) {

    }
}
