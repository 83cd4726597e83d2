/*
 * Presents SalaryModule entries as salary_item rows showing the amount paid, the factory name and
 * the first part of the time text. Amounts are formatted to two decimals behind a currency sign.
 * One list serves getCount, getItem and getView, and setDatas replaces it wholesale before
 * redrawing.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.SalaryModule;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SalaryAdapter extends BaseAdapter {
    /**
     * Empty until the two-argument constructor or setDatas supplies the caller's own list.
     */
    private List<SalaryModule> datas = new ArrayList<>();
    private Context mContext;

    public SalaryAdapter() {
        datas = new ArrayList<>();
    }

    public SalaryAdapter(List<SalaryModule> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }

    public void setDatas(List<SalaryModule> datas) {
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
        SalaryModule co = (SalaryModule) getItem(position);
        if (co != null) {
            // The view and holder are built only when no recycled view is passed in.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.salary_item, null);
                holder.tv_wagein = (TextView) convertView.findViewById(R.id.tv_wagein);
                holder.tv_company_salary = (TextView) convertView.findViewById(R.id.tv_company_salary);
                holder.tv_time_salary = (TextView) convertView.findViewById(R.id.tv_time_salary);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The "0.00" pattern forces exactly two fraction digits, so 1234.5 prints "1234.50"
            // and 3 prints "3.00"; a new formatter is built for each bind.
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            holder.tv_wagein.setText("￥" + df.format(co.getMoney()));
            holder.tv_company_salary.setText(co.getFactoryName());
            // Keeps characters 0 to 9 of the time text, so getTime must hold at least ten
            // characters or substring throws.
            holder.tv_time_salary.setText(co.getTime().substring(0, 10));
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tv_wagein;
        TextView tv_company_salary;
        TextView tv_time_salary;
    }
}
