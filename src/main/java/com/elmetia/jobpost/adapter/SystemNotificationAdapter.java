/*
 * Lists SystemNotificationModule entries as systemnotification_item rows showing a title, a
 * creation time and content. The two-argument constructor also takes the passed context as the
 * receiver of the nested OnClickListener callback. setDatas swaps the list that all getters read
 * and triggers a redraw, and rows are recycled through a ViewHolder stored in the tag.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.SystemNotificationModule;

import java.util.ArrayList;
import java.util.List;

public class SystemNotificationAdapter extends BaseAdapter {
    /**
     * Set only by the two-argument constructor, from the context.
     */
    private OnClickListener onClickListener;
    private List<SystemNotificationModule> datas = new ArrayList<>();
    private Context mContext;

    public SystemNotificationAdapter() {
        datas = new ArrayList<>();
    }

    public SystemNotificationAdapter(List<SystemNotificationModule> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
        // The cast requires the passed context to implement OnClickListener; any other context
        // makes the constructor throw ClassCastException.
        onClickListener = (OnClickListener) mContext;
    }

    public void setDatas(List<SystemNotificationModule> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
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
        ViewHolder holder = null;
        SystemNotificationModule co = (SystemNotificationModule) getItem(position);
        if (co != null) {
            // One inflation and lookup per row view; recycled rows hand back their holder through
            // the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.systemnotification_item, null);
                holder.rl_system_notifi = (RelativeLayout) convertView.findViewById(R.id.rl_system_notifi);
                holder.tv_see_rule = (TextView) convertView.findViewById(R.id.tv_see_rule);
                holder.tv_time_notifi = (TextView) convertView.findViewById(R.id.tv_time_notifi);
                holder.tv_systyem_content = (TextView) convertView.findViewById(R.id.tv_systyem_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_see_rule.setText(co.getTitle());
            holder.tv_time_notifi.setText(co.getCreateTime());
            holder.tv_systyem_content.setText(co.getContent());

        }
        return convertView;
    }

    private static class ViewHolder {
        RelativeLayout rl_system_notifi;
        TextView tv_see_rule;
        TextView tv_time_notifi;
        TextView tv_systyem_content;
    }

    /**
     * Callback contract for an item click, carrying the row position and a content string.
     */
    public interface OnClickListener {
        void onItemViewClick(int pos, String content);
    }
}
