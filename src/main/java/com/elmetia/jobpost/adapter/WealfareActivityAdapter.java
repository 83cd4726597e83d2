/*
 * Binds PlatformActivityModule items to wealfare_activity_item rows. PlatformActivityAdapter and
 * WealfareActivityCenterAdapter reuse it unchanged with their own lists. Each row shows a picture,
 * a name and the content text.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.PlatformActivityModule;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Activity rows of the welfare tab: picture, name and content.
 */
public class WealfareActivityAdapter extends BaseAdapter {
    private List<PlatformActivityModule> datas;
    private Context mContext;

    public WealfareActivityAdapter(List<PlatformActivityModule> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused, and the name and content are set again on every bind.
            convertView = View.inflate(mContext, R.layout.wealfare_activity_item, null);
        }
        PlatformActivityModule module = datas.get(position);
        ImageView iv_activity = (ImageView) convertView.findViewById(R.id.iv_activity);
        // Picasso is asked to load only when the url is non-null and non-empty; otherwise the
        // ImageView is left as it is.
        if (!TextUtils.isEmpty(module.getFileUrl())) {
            Picasso.with(mContext).load(module.getFileUrl()).into(iv_activity);
        }
        ((TextView) convertView.findViewById(R.id.tv_activity_name)).setText(module.getName());
        ((TextView) convertView.findViewById(R.id.tv_activity_content)).setText(module.getContent());
        return convertView;
    }
}
