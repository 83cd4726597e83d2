package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import com.elmetia.jobpost.R;

/**
 * One text row per choice of a drop-down list.
 */
public class PopupAdapter extends BaseAdapter {
    private List<String> datas;
    private Context mContext;

    public PopupAdapter(List<String> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.text_item_macth, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_num)).setText(datas.get(position));
        return convertView;
    }
}
