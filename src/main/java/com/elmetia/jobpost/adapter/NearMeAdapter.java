/*
 * Binds a list of NearmepositionModule records to list rows, inflating one frag1_item layout per
 * row. getCount, getItem and getView all read the same list reference, which setDatas swaps out
 * before asking the view to redraw. Each row shows a factory name, a position name, a head count,
 * a pay range and a reward, all taken from its record.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.NearmepositionModule;

import java.util.ArrayList;
import java.util.List;

public class NearMeAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount returns 0 until the two-argument constructor or setDatas hands
     * over the caller's own list, which is kept rather than copied.
     */
    private List<NearmepositionModule> datas = new ArrayList<>();
    private Context mContext;

    /**
     * mContext stays null here, and getView needs it to inflate rows.
     */
    public NearMeAdapter() {
        datas = new ArrayList<>();
    }

    public NearMeAdapter(List<NearmepositionModule> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }

    /**
     * Later edits to the same list object show up only after another notifyDataSetChanged.
     */
    public void setDatas(List<NearmepositionModule> datas) {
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
        // The index doubles as the id, so ids shift when records are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        NearmepositionModule co = (NearmepositionModule) getItem(position);
        if (co != null) {
            // Layout inflation and findViewById run once per row view; a recycled view returns the
            // holder stored as its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.frag1_item, null);
                holder.iv_frag1listimg = (ImageView) convertView.findViewById(R.id.iv_frag1listimg);
                holder.tv_factoryName = (TextView) convertView.findViewById(R.id.tv_factoryName);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
                holder.tv_money1 = (TextView) convertView.findViewById(R.id.tv_money1);
                holder.tv_money2 = (TextView) convertView.findViewById(R.id.tv_money2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_factoryName.setText(co.getFactoryName());
            holder.tv_name.setText(co.getName());
            holder.tv_number.setText("招聘人数：" + co.getNumber());
            // Start comes before end, so pay 3000 and 5000 give "￥3000-5000".
            holder.tv_money1.setText("￥" + co.getPayStart() + "-" + co.getPayEnd());
            holder.tv_money2.setText("￥" + co.getReward());
        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView iv_frag1listimg;
        TextView tv_factoryName;
        TextView tv_name;
        TextView tv_number;
        TextView tv_money1;
        TextView tv_money2;
    }
}
