/*
 * Lists living-allowance records. Each row shows an image loaded with Glide, the factory and
 * position names, a start time, an amount with a yuan suffix, and a status label chosen from a
 * numeric flag. Rows are recycled through a ViewHolder stored as the view's tag, so every field is
 * rewritten on each call.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.LiveAllowances;

import java.util.List;

public class LiveAllowanceDetailAdapter extends BaseAdapter{
        private List<LiveAllowances> listData;
        private Context mContext;
        public LiveAllowanceDetailAdapter(Context mContext, List<LiveAllowances> listData){
            this.listData = listData;
            this.mContext = mContext;
        }
        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int i){
            return listData.get(i);
        }

        @Override
        public long getItemId(int i){
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup){
            ViewHolder viewHolder;
            // A null view means a fresh row is needed; otherwise the holder set at first inflation
            // is reused and its views are overwritten below.
            if(view == null ){
                viewHolder = new ViewHolder();
                view = View.inflate(mContext, R.layout.lv_lada_item,null);
                viewHolder.ivfileUrl = (ImageView) view.findViewById(R.id.ivfileUrl);
                viewHolder.tvFactoryName = (TextView) view.findViewById(R.id.tvFactoryName);
                viewHolder.tvPositionName = (TextView) view.findViewById(R.id.tvPositionName);
                viewHolder.tvStartTime = (TextView) view.findViewById(R.id.tvStartTime);
                viewHolder.tvMoney = (TextView) view.findViewById(R.id.tvMoney);
                viewHolder.tvFlag = (TextView) view.findViewById(R.id.tvFlag);
                view.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) view.getTag();
            }

                // Glide clears any earlier load aimed at the same image view, so a recycled row
                // switches to this item's image.
                Glide.with(mContext).load(listData.get(i).getFileUrl())
                        .into(viewHolder.ivfileUrl);
                viewHolder.tvFactoryName.setText(listData.get(i).getFactoryName());
                viewHolder.tvPositionName.setText(listData.get(i).getPositionName());
                viewHolder.tvStartTime.setText(listData.get(i).getStartTime());
                // The amount is followed by the character for yuan, so 300 shows as "300元".
                viewHolder.tvMoney.setText(listData.get(i).getMoney()+"元");
                // Flags 0 to 4 mean not applied, not yet issued, issued, review failed and under
                // review. Flags 0 and 3 share one colour, and 1, 2 and 4 share another. Any other
                // flag leaves the text and colour the recycled row had before.
                if (listData.get(i).getFlag() == 0){
                    viewHolder.tvFlag.setText("未申请");
                    viewHolder.tvFlag.setTextColor(Color.parseColor("#ff5c5c"));
                }else if(listData.get(i).getFlag() == 1){
                    viewHolder.tvFlag.setText("未发放");
                    viewHolder.tvFlag.setTextColor(Color.parseColor("#05d45d"));
                }
                else if(listData.get(i).getFlag() == 2){
                    viewHolder.tvFlag.setText("已发放");
                    viewHolder.tvFlag.setTextColor(Color.parseColor("#05d45d"));
                }
                else if(listData.get(i).getFlag() == 3){
                    viewHolder.tvFlag.setText("审核未通过");
                    viewHolder.tvFlag.setTextColor(Color.parseColor("#ff5c5c"));
                }
                else if(listData.get(i).getFlag() == 4){
                    viewHolder.tvFlag.setText("审核中");
                    viewHolder.tvFlag.setTextColor(Color.parseColor("#05d45d"));
            }
            return view;
        }

        private static class ViewHolder{
            private ImageView ivfileUrl;
            private TextView tvFactoryName;
            private TextView tvPositionName;
            private TextView tvStartTime;
            private TextView tvMoney;
            private TextView tvFlag;
       }
    }
