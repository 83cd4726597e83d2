/*
 * Feeds a grid of gifts. Every getView call inflates a fresh cell, loads the gift's image URL into
 * it through Picasso, and shows the gift's name and its money value fixed to two decimals. The
 * ViewHolder is filled but not kept on the view, and convertView is not read.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.GetGiftModule;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 礼品列表数据源 适配器方法
 *
 */

public class GridViewCornAdapter extends BaseAdapter {

    private Context mContext;
    private List<GetGiftModule> text = new ArrayList<>();
    public GridViewCornAdapter(){
        this.text=new ArrayList<>();
    }
    public GridViewCornAdapter(List<GetGiftModule> text, Context context) {
        this.text = text;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return text.size();
    }

    @Override
    public Object getItem(int position) {
        return text.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetGiftModule co = (GetGiftModule) getItem(position);
        ViewHolder holder = new ViewHolder();


        // A new cell is inflated on each call whatever convertView holds, so each shown item gets
        // its own view.
        View view = View.inflate(mContext, R.layout.grid_corn_item, null);
        holder.iv_exchangegift = (ImageView) view.findViewById(R.id.iv_exchangegift);
        holder.tv_exchange_text1 = (TextView) view.findViewById(R.id.tv_exchange_text1);
        holder.tv_exchange_text2 = (TextView) view.findViewById(R.id.tv_exchange_text2);

        if (co != null) {

                // Picasso fetches the image off the main thread and sets it on the image view once
                // it has loaded.
                Picasso.with(mContext).load(co.getFileUrl()).into(holder.iv_exchangegift);

                holder.tv_exchange_text1.setText(co.getName());

            // The pattern always prints two decimals: a money value of 5 shows as "5.00" and 0.5
            // shows as "0.50".
            DecimalFormat df = new DecimalFormat("0.00");
            String money = df.format(co.getMoney());
            holder.tv_exchange_text2.setText(""+money);


        }

        return view;
    }

    private static class ViewHolder {
        ImageView iv_exchangegift;
        TextView tv_exchange_text1,tv_exchange_text2;
    }
}
