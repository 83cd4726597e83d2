/*
 * Base job-list adapter. It accepts a list of any UnlimitedModule subtype, so subclasses only pass
 * their own bean lists to the constructor and inherit getView. Each row shows the factory, job
 * name, head count, pay range and reward.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.UnlimitedModule;

import java.util.List;

/**
 * Job rows on frag1_item, as NearMeAdapter draws them; the pay, welfare and date lists' adapters
 * extend it.
 */
public class UnlimitedAdapter extends BaseAdapter {
    /**
     * The wildcard type lets lists such as List<CommendJobBean> pass in unchanged; the adapter
     * only reads from the list.
     */
    private List<? extends UnlimitedModule> datas;
    private Context mContext;

    public UnlimitedAdapter(List<? extends UnlimitedModule> datas, Context mContext) {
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
            convertView = View.inflate(mContext, R.layout.frag1_item, null);
        }
        // The pay line joins start and end, so 3000 and 5000 give "￥3000-5000", and a reward of
        // 200 gives "￥200". The values are joined by string concatenation, so a null value prints
        // as "null".
        UnlimitedModule co = datas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_factoryName)).setText(co.getFactoryName());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(co.getName());
        ((TextView) convertView.findViewById(R.id.tv_number)).setText("招聘人数：" + co.getNumber());
        ((TextView) convertView.findViewById(R.id.tv_money1)).setText("￥" + co.getPayStart() + "-" + co.getPayEnd());
        ((TextView) convertView.findViewById(R.id.tv_money2)).setText("￥" + co.getReward());
        return convertView;
    }
}
