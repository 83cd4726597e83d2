/*
 * Lists application records, each row showing an avatar, a real name and an add button whose label
 * and selected state follow the record's type. A tap on a row's add button is passed by position
 * to the IClickCallBack given at construction. The adapter does not change its data on a tap. Row
 * views are inflated once and reused through a VH stored as the view's tag.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.AppRecordModule;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ApplicationRecordAdapter extends BaseAdapter {

    /**
     * setDatas replaces the whole list, and its size alone drives getCount.
     */
    private List<AppRecordModule> datas = new ArrayList<AppRecordModule>();
    private Context mContext;
    private ApplicationRecordAdapter.IClickCallBack mIClickCallBack;

    /**
     * Leaves mContext and mIClickCallBack null, yet getView inflates with mContext and the add
     * button calls the callback.
     */
    public ApplicationRecordAdapter() {
        datas = new ArrayList<AppRecordModule>();
    }

    public ApplicationRecordAdapter(Context mContext, List<AppRecordModule> datas, ApplicationRecordAdapter.IClickCallBack iClickCallBack) {
        this.datas = datas;
        this.mContext = mContext;
        mIClickCallBack = iClickCallBack;

    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear after the next
     * refresh.
     */
    public void setDatas(List<AppRecordModule> datas) {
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
        // The row id is simply the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final VH vh;
        // A new row is inflated and its child views cached in a VH. A recycled row gets its cached
        // VH back from the tag and skips the lookups.
        if (convertView == null) {
            vh = new VH();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.applicationrecord_item, null);
            vh.tv_add = (TextView) convertView.findViewById(R.id.tv_add);
            vh.iv_img_redpacket = (ImageView) convertView.findViewById(R.id.iv_img_redpacket);
            vh.tv_record_name = (TextView) convertView.findViewById(R.id.tv_record_name);
            convertView.setTag(vh);

        } else {
            vh = (VH) convertView.getTag();
        }

        // The listener is attached again on every bind because a recycled row may have shown
        // another position. The final position captured here makes the callback receive the row's
        // current index.
        vh.tv_add.setOnClickListener(new View.OnClickListener() {// 点击子控件
            @Override
            public void onClick(View v) {
                System.out.println("=================================");
                mIClickCallBack.setOnItem(position);
            }
        });
        final AppRecordModule module = (AppRecordModule) getItem(position);

        if (module != null) {
            // A null or empty file URL gives the default avatar as a background, clearing what a
            // recycled row showed or was loading. Otherwise Picasso loads the image into the view
            // asynchronously.
            if (module != null && !TextUtils.isEmpty(module.getFileUrl()) && module.getFileUrl().length() > 0) {
                Picasso.with(mContext).load(module.getFileUrl()).into(vh.iv_img_redpacket);
            } else {
                Picasso.with(mContext).cancelRequest(vh.iv_img_redpacket);
                vh.iv_img_redpacket.setImageDrawable(null);
                vh.iv_img_redpacket.setBackgroundResource(R.drawable.morentouxiang);
            }
            vh.tv_record_name.setText(module.getRealname());
            // Appending "" turns the type into text whatever its declared type. "1" shows the
            // added label with the button selected, and "0" shows the add label unselected.
            String type = module.getType()+"";
            if ("1".equals(type)) {
                vh.tv_add.setText("已添加");
                vh.tv_add.setSelected(true);
            } else if ("0".equals(type)) {
                vh.tv_add.setText("添加");
                vh.tv_add.setSelected(false);
            }
        }
        return convertView;
    }

    class VH {
        ImageView iv_img_redpacket;
        TextView tv_add;
        TextView tv_record_name;
    }

    /**
     * Implemented by the screen that owns the list. It receives the position of the row whose add
     * button was tapped.
     */
    public interface IClickCallBack {
        void setOnItem(int position);
    }
}
