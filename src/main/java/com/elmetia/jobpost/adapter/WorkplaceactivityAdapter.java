/*
 * List adapter for workplace activities: title, content and date of each, from
 * workplaceactivity_item.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.WorkplaceactivityModule;
import com.elmetia.jobpost.util.DateUtils;

import java.util.List;

/**
 * Shows one workplace activity per row: its title, its content, and its creation time rewritten by
 * DateUtils.reformatStringDate.
 */
public class WorkplaceactivityAdapter extends BaseAdapter {
    private List<WorkplaceactivityModule> list;
    private Context mContext;

    /**
     * The list is kept by reference and must not be null, since getCount calls size() on it.
     */
    public WorkplaceactivityAdapter(List<WorkplaceactivityModule> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored. This costs one
        // inflation per row but means no earlier row's text can carry over.
        View view = View.inflate(mContext, R.layout.workplaceactivity_item, null);
        WorkplaceactivityModule module = list.get(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(module.getTitle());
        ((TextView) view.findViewById(R.id.tv_content)).setText(module.getContent());
        ((TextView) view.findViewById(R.id.tv_time)).setText(DateUtils.reformatStringDate(module.getCreateTime()));
        return view;
    }
}
