/*
 * Rows of FragMonth, which nothing creates: the plainest list adapter over its beans.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.elmetia.jobpost.module.MonthatteBean;

import java.util.List;

public class MonthatteAdapter extends ArrayAdapter<MonthatteBean> {
    public MonthatteAdapter(List<MonthatteBean> list, Context context) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
