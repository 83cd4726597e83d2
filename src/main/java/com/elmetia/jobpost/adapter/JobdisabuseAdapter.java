/*
 * Lists reply texts for work-dispute questions. Each getView call inflates a new row from the
 * support layout and fills its text with the question's content; convertView is not reused.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.Questions;

import java.util.ArrayList;
import java.util.List;

//工作纠纷问题回复的adapter
public class JobdisabuseAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Public, so other code can reach the list directly; getCount and getView read whatever it
     * holds at the time of the call.
     */
    public List<Questions> list = new ArrayList<>();

    public JobdisabuseAdapter(List<Questions> list, Context context) {
        this.list = list;
        this.mContext = context;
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
        Questions co = (Questions) getItem(position);
        ViewHolder holder = new ViewHolder();


        View view = View.inflate(mContext, R.layout.kefu_layout, null);
        holder.iv_kefu1 = (ImageView) view.findViewById(R.id.iv_kefu1);


        holder.tv_customer1 = (TextView) view.findViewById(R.id.tv_customer1);


        // A row whose item is null or whose content is empty keeps the layout's default text.
        if (co != null && !TextUtils.isEmpty(co.getContent())) {

            // Guards against a layout without that id, where findViewById returns null.
            if (holder.tv_customer1 != null) {
                holder.tv_customer1.setText(co.getContent());
            }

        }

        return view;
    }

    private static class ViewHolder {
        ImageView iv_kefu1;
        ImageView iv_kefu;
        TextView tv_customer1;
        TextView tv_customer;
    }
}
