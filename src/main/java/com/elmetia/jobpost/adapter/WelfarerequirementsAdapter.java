/*
 * Lists welfare types in the platform's simple_list_item_1 row, showing each type's name instead
 * of the text ArrayAdapter would take from toString().
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elmetia.jobpost.module.AllWealfareTypeModule;

import java.util.List;

/**
 * The welfare types, one name a row.
 */
public class WelfarerequirementsAdapter extends ArrayAdapter<AllWealfareTypeModule> {
    public WelfarerequirementsAdapter(List<AllWealfareTypeModule> datas, Context mContext) {
        super(mContext, android.R.layout.simple_list_item_1, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row. That layout's root is a TextView, so the cast
        // holds.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
