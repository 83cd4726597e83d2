/*
 * Rows of FragAbnormal, which nothing creates: the plainest list adapter over its beans.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.elmetia.jobpost.module.AbnormalatteBean;

import java.util.List;

public class AbnormalatteAdapter extends ArrayAdapter<AbnormalatteBean> {
    public AbnormalatteAdapter(List<AbnormalatteBean> list, Context context) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
