/*
 * Lists the current user's published posts, with a picture grid, avatar, name, time, title and a
 * delete button on each row. Rows are recycled through a ViewHolder stored as the convertView tag.
 * A delete tap records the row position in clickItem, sets deleting, and asks DeletepostPresenter
 * to delete the post. The presenter answers through the DeletepostView methods. showMsg removes
 * the recorded row and redraws, while showError and showIntentError only clear the pending flag.
 * setDatas swaps in a new list and redraws.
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

public class YibohuiAdapter extends BaseAdapter implements DeletepostView,View.OnClickListener {

    private List<CurrentPostModule> datas = new ArrayList<>();
    private Context mContext;
    /**
     * A new presenter bound to this adapter is created each time getView inflates a row. A delete
     * tap can only come from an inflated row, so the presenter is set by then.
     */
    private DeletepostPresenter presenter;
    private CurrentPostModule co;
    public YibohuiAdapter() {
        datas = new ArrayList<>();
    }

    /**
     * clickItem is the position of the row whose delete request is pending. deleting stays true
     * from the tap until the presenter answers.
     */
    private int clickItem;
    private boolean deleting;
    public YibohuiAdapter(List<CurrentPostModule> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
    }

    /**
     * Replaces the list reference without copying it, then asks the ListView to redraw.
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Overwritten on every call, so it only refers to the row bound last.
        co = (CurrentPostModule) getItem(position);
        if(co != null){
            ViewHolder holder;
            // Views are only inflated and looked up for a new row. A recycled row reuses the
            // holder stored in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext,R.layout.yifabu_item, null);
                presenter = new DeletepostPresenter(this);
                holder.iv_yanzhishequicon= (ImageView) convertView.findViewById(R.id.iv_yanzhishequicon);
                holder.tv_yanzhishequname= (TextView) convertView.findViewById(R.id.tv_yanzhishequname);
                holder.tv_yanzhishequtime= (TextView) convertView.findViewById(R.id.tv_yanzhishequtime);
                holder.tv_title = (TextView)convertView.findViewById(R.id.tv_title);
                holder.gridview_commen= (MyGridView) convertView.findViewById(R.id.gridview_commen);
                holder.tv_zanicon= (TextView) convertView.findViewById(R.id.tv_zanicon);
                holder.tv_zanicon.setOnClickListener(this);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //已发布界面显示
            if (!TextUtils.isEmpty(co.getCommunityFileUrl()) && co.getCommunityFileUrl().length()>0) {
                String[] files = co.getCommunityFileUrl().split(",");
                List<String> strArray = Arrays.asList(files);
                GridViewShowPicAdapter gridViewShowPicAdapter = new GridViewShowPicAdapter(mContext, strArray);
                holder.gridview_commen.setAdapter(gridViewShowPicAdapter);
            } else {
                // A recycled row drops the pictures of the post it showed before.
                holder.gridview_commen.setAdapter(null);
            }
            if (!TextUtils.isEmpty(co.getHeadFileUrl())){
                Picasso.with(mContext).load(co.getHeadFileUrl()).into(holder.iv_yanzhishequicon);
            } else{
                // Clears what a recycled row showed or was loading.
                Picasso.with(mContext).cancelRequest(holder.iv_yanzhishequicon);
                holder.iv_yanzhishequicon.setImageDrawable(null);
                holder.iv_yanzhishequicon.setBackgroundResource(R.drawable.morentouxiang);
            }
            // The tag is rewritten on each bind because a recycled row may now show a different
            // position.
            holder.tv_zanicon.setTag(position);
            holder.tv_zanicon.setOnClickListener(this);
            holder.tv_yanzhishequname.setText(co.getUsername());
            holder.tv_yanzhishequtime.setText(co.getCreateTime());
            holder.tv_title.setText(co.getTitle());
        }
        return convertView;
    }


    private static class ViewHolder {
            ImageView iv_yanzhishequicon;
         TextView tv_yanzhishequname;
        TextView tv_yanzhishequtime;
        TextView tv_title;
        TextView tv_zanicon;
        MyGridView gridview_commen;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_zanicon:
                // clickItem is shared across rows, so while a delete is pending (until its answer,
                // success or failure) further delete taps are ignored and showMsg removes the row
                // its request was for.
                if (deleting) {
                    break;
                }
                deleting = true;
                clickItem= (int) v.getTag();
                String appUserId =
                        mContext.getSharedPreferences("test", Context.MODE_PRIVATE).getString("appUserId", "");
                // The post id is read from the list at tap time using the row's tag position.
                String id = datas.get(clickItem).getId(); //通过个人中心得到的动态id
                presenter.deletepost(appUserId,id);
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

    @Override
    public void showMsg(String msg) {
        // Removes the row recorded at tap time. For example, deleting row 2 of 5 leaves 4 rows,
        // later rows shift down by one, and the redraw gives each row its new position tag.
        ToastUtil.makeText("删除成功！");
        deleting = false;
        datas.remove(clickItem);
        notifyDataSetChanged();
    }

    /**
     * On failure the list is left unchanged, and clearing the flag lets the next delete tap
     * through.
     */
    @Override
    public void showError(String msg) {
        deleting = false;
    }

    /**
     * A network-level failure is treated the same as showError: no row is removed.
     */
    @Override
    public void showIntentError(String msg) {
        deleting = false;
    }
}
