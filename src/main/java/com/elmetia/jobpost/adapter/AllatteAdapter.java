/*
 * Rows of FragAllatte, which nothing creates: the plainest list adapter over its beans.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.elmetia.jobpost.module.AllatteBean;

import java.util.List;

public class AllatteAdapter extends ArrayAdapter<AllatteBean> {
    public AllatteAdapter(List<AllatteBean> list, Context context) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
