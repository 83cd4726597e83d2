/*
 * Binds exchange records to exchangerecords_item rows, reusing recycled views. Every text field is
 * set on each bind, so no earlier record's values remain. Each row shows the gift and quantity,
 * the creation time and the money spent.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.ExchangeRecords;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Gift exchange rows: gift and quantity, time, and the money spent.
 */
public class ExchangeRecordsAdapter extends BaseAdapter {
    private List<ExchangeRecords> datas;
    private Context mContext;

    public ExchangeRecordsAdapter(List<ExchangeRecords> datas, Context mContext) {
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
            convertView = View.inflate(mContext, R.layout.exchangerecords_item, null);
        }
        // The name line is the name, then " x", then the quantity, so a quantity of 2 ends in
        // "x2". The money is formatted to two decimals with a leading minus, so 12.5 shows as
        // "-12.50".
        ExchangeRecords record = datas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_record_name)).setText(record.getName() + " x" + record.getNum());
        ((TextView) convertView.findViewById(R.id.tv_record_time)).setText(record.getCreateTime());
        ((TextView) convertView.findViewById(R.id.tv_record_money)).setText("-" + new DecimalFormat("0.00").format(record.getMoney()));
        return convertView;
    }
}
