/*
 * List adapter for job strategies: picture, name and date of each, from jobstrategy_item.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.JobstrategyModule;
import com.elmetia.jobpost.util.DateUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows one job strategy per row: its picture, its name, and its creation time rewritten by
 * DateUtils.reformatStringDate.
 */
public class JobStrategyAdapter extends BaseAdapter {
    private List<JobstrategyModule> list;
    private Context mContext;

    /**
     * The list is kept by reference and must not be null, since getCount calls size() on it.
     */
    public JobStrategyAdapter(List<JobstrategyModule> list, Context mContext) {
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
        // A fresh row is inflated on every call and convertView is ignored, so each row starts
        // from the layout's default picture.
        View view = View.inflate(mContext, R.layout.jobstrategy_item, null);
        JobstrategyModule module = list.get(position);
        ImageView iv_picture = (ImageView) view.findViewById(R.id.iv_picture);
        // Picasso is only asked to load when the url is non-null and non-empty; otherwise the
        // image keeps whatever the layout sets.
        if (module.getFileUrl() != null && !module.getFileUrl().isEmpty()) {
            Picasso.with(mContext).load(module.getFileUrl()).into(iv_picture);
        }
        ((TextView) view.findViewById(R.id.tv_name)).setText(module.getName());
        ((TextView) view.findViewById(R.id.tv_time)).setText(DateUtils.reformatStringDate(module.getCreateTime()));
        return view;
    }
}
