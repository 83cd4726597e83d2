package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import com.elmetia.jobpost.R;

/**
 * One text row per choice of a drop-down list.
 */
public class PopupAdapter extends ArrayAdapter<String> {
    public PopupAdapter(List<String> datas, Context mContext) {
        super(mContext, R.layout.text_item_macth, R.id.tv_num, datas);
    }
}
