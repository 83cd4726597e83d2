/*
 * Lists system notifications as an accordion in which at most one row shows its content. Each row
 * stores its position as the tag of its clickable layout. A click calls the presenter's seesystem
 * with the notification's id, toggles which position is expanded, and redraws. getView then opens
 * only the row whose position equals currentItem.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.SystemNotificationModule;
import com.elmetia.jobpost.network.api.RetrofitView;
import com.elmetia.jobpost.presenter.SeeSystemPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter1 extends BaseAdapter {

    private Context mContext;
    private List<SystemNotificationModule> datas = new ArrayList<>();
    /**
     * Position of the expanded row, or -1 when none is open. setDatas keeps this value, so after a
     * data swap the same position stays open.
     */
    private int currentItem = -1;
    private SeeSystemPresenter presenter;
    public MyAdapter1(){
        datas=new ArrayList<>();
    }
    public MyAdapter1(Context context, List<SystemNotificationModule> datas) {
        this.datas = datas;
        this.mContext = context;
        // The context must implement RetrofitView, since the presenter receives it through this
        // cast.
        presenter=new SeeSystemPresenter((RetrofitView) mContext);
    }

    public void setDatas(List<SystemNotificationModule> datas) {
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
        final SystemNotificationModule co = (SystemNotificationModule) getItem(position);

        if (co != null) {
            VH vh = null;
            if (convertView == null) {
                vh = new VH();
                convertView = View.inflate(mContext, R.layout.systemnotification_item, null);

                vh.rl_system_notifi = (RelativeLayout) convertView.findViewById(R.id.rl_system_notifi);
                vh.tv_see_rule = (TextView) convertView.findViewById(R.id.tv_see_rule);
                vh.tv_time_notifi = (TextView) convertView.findViewById(R.id.tv_time_notifi);
                vh.tv_systyem_content = (TextView) convertView.findViewById(R.id.tv_systyem_content);

                convertView.setTag(vh);
            } else {
                vh = (VH) convertView.getTag();
            }
            // The position is stored on the view, so the click handler reads which row was tapped
            // even after the row is recycled for another position.
            vh.rl_system_notifi.setTag(position);
            vh.tv_see_rule.setText(co.getTitle());
            vh.tv_time_notifi.setText(co.getCreateTime());
            vh.tv_systyem_content.setText(co.getContent());
                if (currentItem==position){
                    vh.tv_systyem_content.setVisibility(View.VISIBLE);
                }else{
                    vh.tv_systyem_content.setVisibility(View.GONE);
                }
            vh.rl_system_notifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request goes out on every click, whether the row opens or closes.
                    presenter.seesystem(co.getId());
                    int  tag = (int) v.getTag();
                    // Tapping the open row closes it: with row 2 open, tapping row 2 sets -1,
                    // while tapping row 5 moves the open row to 5.
                    if (tag==currentItem){
                        currentItem=-1;
                    }else{
                        currentItem=tag;
                    }
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }

    class VH {
        RelativeLayout rl_system_notifi;
        TextView tv_see_rule, tv_time_notifi, tv_systyem_content;
    }


}
