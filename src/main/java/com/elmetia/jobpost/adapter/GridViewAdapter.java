/*
 * Feeds a grid of locations. Each cell is a single text view showing the station of the
 * LocationModule at that position, and a recycled cell reuses the holder found through the view's
 * tag.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.LocationModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区列表数据源 适配器方法
 *
 */

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy, so items the caller adds or removes change what
     * getCount reports.
     */
    private List<LocationModule> text = new ArrayList<>();
    public GridViewAdapter(){
        this.text=new ArrayList<>();
    }
    public GridViewAdapter(List<LocationModule> text, Context context) {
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
        LocationModule co = (LocationModule) getItem(position);
        ViewHolder holder = null;

        if (co != null) {

            // A recycled cell already carries the ViewHolder set below when it was first inflated,
            // so only the text needs rewriting.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();

                convertView = View.inflate(mContext, R.layout.locaion_country_item, null);
                holder.tv_location_country = (TextView) convertView.findViewById(R.id.tv_location_country);

                // Storing the holder on the view lets later calls for this cell skip findViewById.
                convertView.setTag(holder);
            }
            holder.tv_location_country.setText(co.getStation());
        }

        return convertView;
    }

    private static class ViewHolder {
        TextView tv_location_country;
    }
}
