/*
 * Renders TranctionRecordModule records as tranctionrecord_item rows showing a title, a creation
 * time and a signed amount. The record's direction sets the amount's sign and colour: 0 gives red
 * with a minus, and 1 gives green with a plus. Every accessor reads one list, which setDatas
 * replaces before calling notifyDataSetChanged.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.TranctionRecordModule;

import java.util.ArrayList;
import java.util.List;

public class TranctionRecordAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list reference; it is empty until the constructor or setDatas provides one.
     */
    private List<TranctionRecordModule> list = new ArrayList<>();
    private int type;

    public TranctionRecordAdapter() {
        list = new ArrayList<>();
    }

    /**
     * The context is needed later in getView for inflation and for colour lookups.
     */
    public TranctionRecordAdapter(List<TranctionRecordModule> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public void setDatas(List<TranctionRecordModule> list) {
        this.list = list;
        this.notifyDataSetChanged();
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
        ViewHolder holder = null;
        TranctionRecordModule module = (TranctionRecordModule) getItem(position);
        if (module != null) {
            // Only a fresh row pays for inflation and findViewById; recycled rows reuse their
            // tagged holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.tranctionrecord_item, null);
                holder.tv_type_trantion = (TextView) convertView.findViewById(R.id.tv_type_trantion);
                holder.tv_time_tranction = (TextView) convertView.findViewById(R.id.tv_time_tranction);
                holder.tv_money_tranction = (TextView) convertView.findViewById(R.id.tv_money_tranction);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Direction 0 with money 50 shows "-50" in red, and direction 1 with 50 shows "+50" in
            // green; any other direction changes neither the text nor the colour of the amount.
            if (module.getDirection() == 0) {
                holder.tv_money_tranction.setTextColor(mContext.getResources().getColor(R.color.red));
                // Appending "" turns the amount into text for setText.
                holder.tv_money_tranction.setText("-"+module.getMoney() + "");
            } else if (module.getDirection() == 1){
                holder.tv_money_tranction.setTextColor(mContext.getResources().getColor(R.color.green));
                holder.tv_money_tranction.setText("+"+module.getMoney() + "");
            }

            holder.tv_type_trantion.setText(module.getTitle());
            // String concatenation turns whatever getCreateTime returns into text, and a null
            // becomes "null".
            holder.tv_time_tranction.setText(module.getCreateTime() + "");
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_type_trantion;
        TextView tv_time_tranction;
        TextView tv_money_tranction;

    }
}
