/*
 * Rows of FragNormalatte, which nothing creates: the plainest list adapter over its beans.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.elmetia.jobpost.module.NormalatteBean;

import java.util.List;

public class NormalatteAdapter extends ArrayAdapter<NormalatteBean> {
    public NormalatteAdapter(List<NormalatteBean> list, Context context) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
