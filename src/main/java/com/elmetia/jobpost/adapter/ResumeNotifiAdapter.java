/*
 * Lists ResumenotifiModule notices as resume_notifi_item rows, each showing its content and send
 * time. The record's type picks the text colour for both views: type 0 draws black, and any other
 * value uses tabnormalcolor. setDatas swaps the list that getCount, getItem and getView read, then
 * triggers a redraw.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.ResumenotifiModule;

import java.util.ArrayList;
import java.util.List;

public class ResumeNotifiAdapter extends BaseAdapter {
    private List<ResumenotifiModule> datas = new ArrayList<>();
    private Context mContext;
    /**
     * Kept as a field and reassigned on every getView call, so it only points at the holder of the
     * row currently being bound.
     */
    private ViewHolder holder = null;

    public ResumeNotifiAdapter() {
        datas = new ArrayList<>();
    }

    public ResumeNotifiAdapter(List<ResumenotifiModule> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }


    public void setDatas(List<ResumenotifiModule> datas) {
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
        // Index used as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResumenotifiModule co = (ResumenotifiModule) getItem(position);
        if (co != null) {
            // Inflation and view lookup happen once per row view; later binds reuse the holder
            // saved in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.resume_notifi_item, null);
                holder.tv_result_text = (TextView) convertView.findViewById(R.id.tv_result_text);
                holder.tv_result_time = (TextView) convertView.findViewById(R.id.tv_result_time);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Both branches set both colours, so a recycled row never keeps the colour of the
            // notice it showed before; for example, type 0 gives black, and type 1 or 2 gives
            // tabnormalcolor.
            if (datas.get(position).getType() == 0) {
                holder.tv_result_text.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.tv_result_time.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                holder.tv_result_text.setTextColor(mContext.getResources().getColor(R.color.tabnormalcolor));
                holder.tv_result_time.setTextColor(mContext.getResources().getColor(R.color.tabnormalcolor));
            }
            holder.tv_result_text.setText(co.getContent());
            holder.tv_result_time.setText(co.getSendTime());

        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_result_text;
        TextView tv_result_time;
    }
}
