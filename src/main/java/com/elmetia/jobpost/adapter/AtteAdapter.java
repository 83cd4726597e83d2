/*
 * Lists attendance records, each row showing its creation time, full name and a label chosen by
 * type: 0 for arriving at work, 1 for leaving. Row views are cached in a ViewHolder stored as the
 * tag, so recycled rows skip the id lookups.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.AtteRecordModule;

import java.util.ArrayList;
import java.util.List;

public class AtteAdapter extends BaseAdapter {

    /**
     * Replaced, not copied, by the constructor or by setDatas, and its size drives getCount.
     */
    private List<AtteRecordModule> datas = new ArrayList<AtteRecordModule>();
    private Context mContext;

    /**
     * Leaves mContext null, while getView inflates rows with mContext.
     */
    public AtteAdapter() {
        datas = new ArrayList<AtteRecordModule>();
    }

    public AtteAdapter(List<AtteRecordModule> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }

    /**
     * Swaps in the caller's list and triggers a redraw of the visible rows.
     */
    public void setDatas(List<AtteRecordModule> datas) {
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
        // For a null item nothing is bound, and convertView is returned as received, which may be
        // null.
        final AtteRecordModule co = (AtteRecordModule) getItem(position);
        if (co != null) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView=View.inflate(mContext, R.layout.atte_item,null);
                holder.tv_atte_time= (TextView) convertView.findViewById(R.id.tv_atte_time);
                holder.tv_atte_allname= (TextView) convertView.findViewById(R.id.tv_atte_allname);
                holder.tv_attetype= (TextView) convertView.findViewById(R.id.tv_attetype);

                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }


            holder.tv_atte_time.setText(co.getCreateTime());
            holder.tv_atte_allname.setText(co.getAllName());
            // The type becomes text by appending "". "0" and "1" choose the two labels, and any
            // other value sets no label.
            String type=co.getType()+"";
            if ("0".equals(type)){
                holder.tv_attetype.setText("上班");
            }else if ("1".equals(type)){
                holder.tv_attetype.setText("下班");
            }


        }
        return convertView;
    }
    private static class ViewHolder{
        TextView tv_atte_time;
        TextView tv_atte_allname;
        TextView tv_attetype;
    }
}
