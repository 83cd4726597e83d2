/*
 * Lists today's clock records. Each row shows an icon chosen by type (bg2 for 0, bg3 for 1), the
 * record's creation time and its address. Row views are cached in a ViewHolder stored as the tag
 * and reused for recycled rows.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.ClockModule;

import java.util.ArrayList;
import java.util.List;

public class ClockAdapter extends BaseAdapter {

    /**
     * Replaced, not copied, by the constructor or by setDatas, and its size drives getCount.
     */
    private List<ClockModule> datas = new ArrayList<>();
    private Context mContext;

    /**
     * Leaves mContext null, while getView inflates rows with mContext.
     */
    public ClockAdapter() {
        datas = new ArrayList<ClockModule>();
    }

    public ClockAdapter(List<ClockModule> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }

    /**
     * Swaps in the caller's list and redraws the visible rows.
     */
    public void setDatas(List<ClockModule> datas) {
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
        // For a null item nothing is bound, and convertView is returned unchanged, possibly null.
        final ClockModule co = (ClockModule) getItem(position);
        if (co != null) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView=View.inflate(mContext, R.layout.todayclock_item,null);
                holder.iv_img_clock= (ImageView) convertView.findViewById(R.id.iv_img_clock);
                holder.tv_gettime_clock= (TextView) convertView.findViewById(R.id.tv_gettime_clock);
                holder.tv_getlocation_clock= (TextView) convertView.findViewById(R.id.tv_getlocation_clock);

                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }


            // The type becomes text by appending "". Only "0" and "1" set an icon; other values
            // leave the image as it was.
            String type=co.getType()+"";
            if ("0".equals(type)){
                holder.iv_img_clock.setImageResource(R.drawable.bg2);
            }else if ("1".equals(type)){
                holder.iv_img_clock.setImageResource(R.drawable.bg3);

            }
            holder.tv_gettime_clock.setText(co.getCreateTime());
            holder.tv_getlocation_clock.setText(co.getAddress());


        }
        return convertView;
    }

    private static class ViewHolder {
        ImageView iv_img_clock;
        TextView tv_gettime_clock;
        TextView tv_getlocation_clock;
    }
}
