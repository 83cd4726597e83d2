/*
 * Lists the user's posts awaiting review, each row showing an avatar, name, time, title, a grid of
 * attached images and a delete button. The adapter also serves as the DeletepostView. A delete tap
 * stores the row index in clickItem and sends the stored user id and the post id to
 * DeletepostPresenter. When showMsg is called back, it removes the row at clickItem from datas and
 * refreshes. While a delete is pending further delete taps are ignored, so clickItem still names
 * the requested row when that response arrives.
 */
package com.elmetia.jobpost.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmetia.jobpost.R;
import com.elmetia.jobpost.module.CurrentPostModule;
import com.elmetia.jobpost.network.RetrofitPresenter;
import com.elmetia.jobpost.presenter.DeletepostPresenter;
import com.elmetia.jobpost.util.MyGridView;
import com.elmetia.jobpost.util.ToastUtil;
import com.elmetia.jobpost.view.DeletepostView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DaishenheAdapter extends BaseAdapter implements DeletepostView,View.OnClickListener {

    private List<CurrentPostModule> datas = new ArrayList<CurrentPostModule>();
    private Context mContext;
    private DeletepostPresenter presenter;

    public interface OnClickListener {
        /**
         * 设置选中的item
         */
        public void setSelectedNum(int i);
    }

    /**
     * Leaves mContext null, while getView inflates rows with mContext.
     */
    public DaishenheAdapter() {
        datas = new ArrayList<CurrentPostModule>();
    }

    public DaishenheAdapter(List<CurrentPostModule> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;

    }

    /**
     * Keeps the caller's list reference. The removal in showMsg therefore also shrinks the
     * caller's list.
     */
    public void setDatas(List<CurrentPostModule> datas) {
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
    /**
     * Set to each item as it is bound. onClick reads the tapped post through datas and clickItem
     * rather than this field.
     */
    private CurrentPostModule co;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        co = (CurrentPostModule) getItem(position);
        if (co != null) {

            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView=View.inflate(mContext, R.layout.yifabu_item,null);
                // A new presenter bound to this adapter is created for every newly inflated row.
                // Each one replaces the field, so onClick uses the most recent one.
                presenter=new DeletepostPresenter(this);
                holder.iv_yanzhishequicon= (ImageView) convertView.findViewById(R.id.iv_yanzhishequicon);
                holder.tv_yanzhishequname= (TextView) convertView.findViewById(R.id.tv_yanzhishequname);
                holder.tv_yanzhishequtime= (TextView) convertView.findViewById(R.id.tv_yanzhishequtime);
                holder.tv_title= (TextView) convertView.findViewById(R.id.tv_title);
                holder.gridview_commen= (MyGridView) convertView.findViewById(R.id.gridview_commen);
                holder.tv_zanicon= (TextView) convertView.findViewById(R.id.tv_zanicon);

                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The image URLs are comma-separated. For example, "a.jpg,b.jpg" splits into two
            // entries, and the grid adapter receives a two-item list. Arrays.asList returns a
            // fixed-size view of the split array.
            if (!TextUtils.isEmpty(co.getCommunityFileUrl())&&co.getCommunityFileUrl().length()>0){
                String[] files=co.getCommunityFileUrl().split(",");
                List<String> strArray = Arrays.asList(files);
                GridViewShowPicAdapter gridViewShowPicAdapter=new GridViewShowPicAdapter(mContext,strArray);
                holder.gridview_commen.setAdapter(gridViewShowPicAdapter);
            }else{
                // A recycled row drops the pictures of the post it showed before.
                holder.gridview_commen.setAdapter(null);
            }

            // A null or empty head URL gives the default avatar background, clearing what a
            // recycled row showed or was loading. Otherwise Picasso loads the image asynchronously.
            if (!TextUtils.isEmpty(co.getHeadFileUrl())&&co.getHeadFileUrl().length()>0){
                Picasso.with(mContext).load(co.getHeadFileUrl()).into(holder.iv_yanzhishequicon);
            }else{
                Picasso.with(mContext).cancelRequest(holder.iv_yanzhishequicon);
                holder.iv_yanzhishequicon.setImageDrawable(null);
                holder.iv_yanzhishequicon.setBackgroundResource(R.drawable.morentouxiang);
            }

            // The position is kept on the delete button so the shared listener can tell which row
            // was tapped. Recycled rows overwrite it.
            holder.tv_zanicon.setTag(position);
            holder.tv_zanicon.setOnClickListener(this);
            holder.tv_yanzhishequname.setText(co.getUsername());
            holder.tv_yanzhishequtime.setText(co.getCreateTime());
            holder.tv_title.setText(co.getTitle());
        }


        return convertView;
    }
    /**
     * Index of the most recent delete tap, which showMsg reads when the deletion succeeds.
     */
    private int clickItem;
    /**
     * True from a delete tap until its answer, success or failure.
     */
    private boolean deleting;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_zanicon:
                if (deleting) {
                    break;
                }
                deleting = true;
                // The tag holds an Integer set in getView, which is unboxed here.
                clickItem = (int) v.getTag();
                SharedPreferences sp = mContext.getSharedPreferences("test", Context.MODE_PRIVATE);
                String appuserid = sp.getString("appUserId", "");
                String id=datas.get(clickItem).getId();
                presenter.deletepost(appuserid,id);
                break;
        }
    }

    @Override
    public void showRetrofitProgress(int urlType) {

    }

    @Override
    public void hideRetrofitProgress(int urlType) {

    }

    @Override
    public void setPresenter(RetrofitPresenter presenter) {

    }

    /**
     * The toast text is fixed and msg is ignored. Because clickItem is an int, remove deletes by
     * index, and notifyDataSetChanged then redraws the shortened list.
     */
    @Override
    public void showMsg(String msg) {
        ToastUtil.makeText("删除成功！");
        deleting = false;
        datas.remove(clickItem);
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        ImageView iv_yanzhishequicon;//headFileUrl
        ImageView iv_image;
        TextView tv_yanzhishequname;//username
        TextView tv_yanzhishequtime;//createTime
        TextView tv_title;//title
        MyGridView gridview_commen;
        TextView tv_zanicon;//删除
    }

    @Override
    public void showError(String errorMsg) {
        deleting = false;
    }

    @Override
    public void showIntentError(String type) {
        deleting = false;
    }
}
