/*
 * Lists welfare red packets with their name, amount and whether each was received. Every getView
 * call inflates a fresh row. It sets the open button and the amount from the packet's receive
 * flag, and registers the adapter itself as the button's click listener. The adapter also
 * implements the red-packet view interface.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.activity.WelfarePacketActivity;
import com.elmetia.jobpost.module.GetredpacketModule;
import com.elmetia.jobpost.module.RedPacketListModule;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.presenter.OpenPacketPresenter;
import com.elmetia.jobpost.view.GetredPacketView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends BaseAdapter implements GetredPacketView, View.OnClickListener {

    private Context mContext;
    private List<RedPacketListModule> datas = new ArrayList<>();
    private OpenPacketPresenter presenter;

    public MyAdapter(){
        this.datas=new ArrayList<>();
    }
    public MyAdapter(Context context, List<RedPacketListModule> datas) {
        this.datas = datas;
        this.mContext = context;
    }

    /**
     * Replaces the list reference rather than copying it, then calls notifyDataSetChanged so the
     * rows are rebuilt from the new list.
     */
    public void setDatas(List<RedPacketListModule> datas) {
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
        RedPacketListModule co = (RedPacketListModule) getItem(position);

        // For a null item the incoming convertView is returned unchanged.
        if (co != null) {
            VH vh = new VH();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.welfareenvelopes_item, null);
            // A new presenter is built for every row from the context cast to
            // WelfarePacketActivity, so any other context type makes this cast throw
            // ClassCastException.
            presenter = new OpenPacketPresenter((WelfarePacketActivity) mContext);

            vh.iv_img_redpacket = (ImageView) convertView.findViewById(R.id.iv_img_redpacket);
            vh.tv_welfarepac = (TextView) convertView.findViewById(R.id.tv_welfarepac);
            vh.tv_moneynum = (TextView) convertView.findViewById(R.id.tv_moneynum);
            vh.open = (TextView) convertView.findViewById(R.id.open);
            vh.open.setOnClickListener(this);
            vh.tv_money_tag = (TextView) convertView.findViewById(R.id.tv_money_tag);
            vh.tv_welfarepac.setText(co.getName());

            // Two fixed decimals, so an amount of 12 shows as "12.00".
            DecimalFormat df = new DecimalFormat("0.00");

            String money = df.format(co.getMoney());

            vh.tv_moneynum.setText(money);
            // The flag is turned into a string so 0 and 1 are compared as text. Any other value
            // leaves the button and the amount in the layout's default state.
            String s = "" + co.getIsReceive();
            // Not received: the button reads 未领取 and is selected, the image is unselected, and the
            // amount and its label are hidden.
            if ("0".equals(s)) {
                vh.open.setText("未领取");
                vh.open.setSelected(true);
                vh.iv_img_redpacket.setSelected(false);
                vh.tv_money_tag.setVisibility(View.GONE);
                vh.tv_moneynum.setVisibility(View.GONE);
            } else if ("1".equals(s)) {
                vh.open.setText("已领取");
                vh.open.setSelected(false);
                vh.iv_img_redpacket.setSelected(true);
                vh.tv_money_tag.setVisibility(View.VISIBLE);
                vh.tv_moneynum.setVisibility(View.VISIBLE);
            }

        }

        return convertView;
    }

    @Override
    public void showRetrofitProgress(int urlType) {

    }

    @Override
    public void hideRetrofitProgress(int urlType) {

    }

    @Override
    public void showGetredpacket(GetredpacketModule modules) {

    }

    @Override
    public void showError(String errorStr) {

    }

    @Override
    public void showIntentError(String errorStr) {

    }

    @Override
    public void setPresenter(RetrofitPresenter presenter) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.open://领取现金按钮
                SharedPreferences preferences = mContext.getSharedPreferences("test", Context.MODE_PRIVATE);
                String id = preferences.getString("appUserId", "");
                break;
            default:
                break;
        }
    }

    class VH {
        ImageView iv_img_redpacket;
        TextView tv_welfarepac, tv_moneynum,tv_money_tag;
        TextView open;


    }


}
