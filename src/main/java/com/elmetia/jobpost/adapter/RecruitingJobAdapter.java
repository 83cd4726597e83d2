/*
 * Shows RecruitingJobModule records as recruiting_jobs_item rows. Each row's picture is loaded
 * from the record's file URL through Picasso, and its text fields come from the same record.
 * getCount, getItem and getView all read one list, which setDatas replaces wholesale before
 * redrawing. Rows are recycled through a ViewHolder kept as the view's tag.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.RecruitingJobModule;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecruitingJobAdapter extends BaseAdapter {
    /**
     * Holds the caller's list reference, not a copy; it is empty until one is supplied.
     */
    private List<RecruitingJobModule> list = new ArrayList<>();
    private Context mContext;

    /**
     * mContext stays null here, yet getView needs it for inflation and for Picasso.
     */
    public RecruitingJobAdapter() {
        list = new ArrayList<>();
    }

    public RecruitingJobAdapter(List<RecruitingJobModule> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public void setDatas(List<RecruitingJobModule> list) {
        this.list = list;
        notifyDataSetChanged();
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
        // Position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        RecruitingJobModule co = (RecruitingJobModule) getItem(position);
        if (co != null) {
            // A fresh row inflates the layout and caches its child views in a holder; a recycled
            // row takes that holder from its tag instead of searching again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.recruiting_jobs_item, null);
                holder.iv_zaizhaogangweiimg = (ImageView) convertView.findViewById(R.id.iv_zaizhaogangweiimg);
                holder.tv_fac_name = (TextView) convertView.findViewById(R.id.tv_fac_name);
                holder.tv_job_name = (TextView) convertView.findViewById(R.id.tv_job_name);
                holder.tv_job_num = (TextView) convertView.findViewById(R.id.tv_job_num);
                holder.tv_money1 = (TextView) convertView.findViewById(R.id.tv_money1);
                holder.tv_money2 = (TextView) convertView.findViewById(R.id.tv_money2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Picasso loads asynchronously and ties the request to this ImageView, so a recycled
            // row's earlier load for another record gives way to this one.
            Picasso.with(mContext).load(co.getFileUrl()).into(holder.iv_zaizhaogangweiimg);
            holder.tv_fac_name.setText(co.getFactoryName());
            holder.tv_job_name.setText(co.getName());
            holder.tv_job_num.setText("招聘人数：" + co.getNumber());
            holder.tv_money1.setText("￥" + co.getPayStart() + "-" + co.getPayEnd());
            // The reward gets only the currency sign, so 200 shows "￥200".
            holder.tv_money2.setText("￥" + co.getReward());
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView iv_zaizhaogangweiimg;
        TextView tv_fac_name;
        TextView tv_job_name;
        TextView tv_job_num;
        TextView tv_money1;
        TextView tv_money2;

    }
}
